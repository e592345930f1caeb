package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * Room entity for a photo
 * The sequence foreign key is stored directly inside the table
 */
@Entity(
    tableName = "photo", indices =
        [Index(value = ["sequence_id"], name = "index_photo_sequence_id")]
)
/**
 * Latitude and longitude may be null when a photo has no location. The index covers lookups by
 * sequence_id.
 */
internal data class PhotoEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "sequence_id")
    val sequenceId: String,
    @ColumnInfo
    val uri: String,
    @ColumnInfo
    val latitude: Double?,
    @ColumnInfo
    val longitude: Double?,
    @ColumnInfo
    val direction: Float,
    @ColumnInfo(name = "create_date")
    val createDate: Instant,
    @ColumnInfo(name = "publish_status")
    val publishStatus: PublishStatus
) {
    /**
     * Persisted in the publishStatus column, so renaming a constant affects rows already stored.
     */
    enum class PublishStatus {
        NOT_SUBMITTED,
        PUBLISHED,
        FAILURE
    }
}
