/*
 * Pairs a sequence id with an upload set id, which may be null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

data class UpdateSequenceUploadSetIdEntity(val id: String, val uploadSetId: String?)
