/*
 * Internal pair of a sequence id and a SequenceEntity publish status.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

internal data class UpdateSequencePublishStatusEntity(
    val id: String,
    val publishStatus: SequenceEntity.PublishStatus,
)
