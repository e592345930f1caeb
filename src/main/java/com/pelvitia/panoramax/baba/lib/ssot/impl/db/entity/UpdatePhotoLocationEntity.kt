package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo

/**
 * Entity for patch photo latitude and longitude column
 */
internal data class UpdatePhotoLocationEntity(
    @ColumnInfo
    val id: String,
    @ColumnInfo
    val latitude: Double,
    @ColumnInfo
    val longitude: Double
)
