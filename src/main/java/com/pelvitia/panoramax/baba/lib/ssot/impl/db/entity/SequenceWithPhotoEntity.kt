package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A model class for the relation between Sequence and Photo that represents a one-to-many relation.
 */
internal data class SequenceWithPhotoEntity(
    @Embedded
    val sequence: SequenceEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "sequence_id"
    )
    val photos: List<PhotoEntity>
)
