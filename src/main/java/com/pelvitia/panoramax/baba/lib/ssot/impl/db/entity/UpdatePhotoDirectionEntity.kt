package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo

/**
 * Entity for patch photo direction column
 */
internal data class UpdatePhotoDirectionEntity(
    @ColumnInfo
    val id: String,
    @ColumnInfo
    val direction: Float
)
