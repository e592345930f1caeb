/*
 * Holds one query result row: every column of a photo, plus two nullable ids, previous_photo_id
 * and next_photo_id, that the query must supply.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded

internal data class PhotoWithNeighborsEntity(
    @Embedded
    val photo: PhotoEntity,
    @ColumnInfo(name = "previous_photo_id")
    val previousPhotoId: String?,
    @ColumnInfo(name = "next_photo_id")
    val nextPhotoId: String?
)
