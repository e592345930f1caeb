/*
 * Table remote_sequence holds one row per sequence id, with its name, first photo time, thumbnail
 * URI, total photo count and one GeoVisioStatus.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.time.Instant

@Entity(tableName = "remote_sequence")
internal data class RemoteSequenceEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo
    val name: String,
    @ColumnInfo(name = "first_photo_taken_at")
    val firstPhotoTakenAt: Instant,
    @ColumnInfo(name = "photo_thumb_uri")
    val photoThumbUri: String,
    @ColumnInfo(name = "total_photos")
    val totalPhotos: Int,
    @ColumnInfo(name = "visio_status")
    val visioStatus: GeoVisioStatus,
) {
    /**
     * The visio_status column holds one of these five constants, so renaming or reordering them
     * needs care with rows already stored.
     */
    enum class GeoVisioStatus {
        READY,
        BROKEN,
        PREPARING,
        WAITING_FOR_PROCESS,
        HIDDEN
    }
}
