package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo

/**
 * Entity for patch photo publishStatus column
 */
internal data class UpdatePhotoPublishStatusEntity(
    @ColumnInfo
    val id: String,
    @ColumnInfo
    val publishStatus: PhotoEntity.PublishStatus
)
