/*
 * Binds a SequenceEntity to an INSERT OR ABORT into the sequence table; the SequenceDao_Impl
 * reference supplies the publish status text.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
@OptIn(ExperimentalTime::class)
internal class SequenceInsertAdapter(
    private val dao: SequenceDao_Impl,
) : EntityInsertAdapter<SequenceEntity>() {
    /**
     * A constraint violation aborts this statement and throws, instead of replacing or skipping
     * the row.
     */
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `sequence` (`id`,`collection_id`,`name`,`create_date`,`publish_status`) VALUES (?,?,?,?,?)"

    /**
     * Positions 1 to 5 follow the createQuery column list. collection_id and create_date may be
     * written as NULL.
     */
    protected override fun bind(statement: SQLiteStatement, entity: SequenceEntity) {
        statement.bindText(1, entity.id)
        // The entity's uploadSetId is what fills the collection_id column.
        val _tmpUploadSetId: String? = entity.uploadSetId
        if (_tmpUploadSetId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpUploadSetId)
        }
        statement.bindText(3, entity.name)
        val _tmpCreateDate: Instant? = entity.createDate
        // Stored as the text Instant.toString gives.
        val _tmp: String? = _tmpCreateDate?.toString()
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp)
        }
        // The status text comes from SequenceDao_Impl's own converter, not from PhotoDao_Impl.
        statement.bindText(5, dao.__PublishStatus_enumToString(entity.publishStatus))
    }
}
