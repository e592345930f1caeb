/*
 * Pairs a sequence id with a collection id that may be null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

internal data class UpdateSequenceCollectionIdEntity(
    val id: String,
    val collectionId: String?
)
