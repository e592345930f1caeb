/*
 * Table sequence holds one row per sequence id; the uploadSetId property is stored in the nullable
 * collection_id column, so raw queries must use that column name.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * Room entity for a sequence
 */
@Entity(tableName = "sequence")
internal data class SequenceEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "collection_id")
    val uploadSetId: String?,
    @ColumnInfo
    val name: String,
    @ColumnInfo(name = "create_date")
    val createDate: Instant,
    @ColumnInfo(name = "publish_status")
    val publishStatus: PublishStatus
) {
    /**
     * These eight states are a separate type from the photo's three PublishStatus constants, even
     * where names match, so converting between them must go by name.
     */
    enum class PublishStatus {
        NOT_SUBMITTED,
        WAITING,
        SENDING,
        PUBLISHED,
        FAILURE,
        WAITING_FOR_PROCESS,
        HIDDEN,
        DELETING
    }
}
