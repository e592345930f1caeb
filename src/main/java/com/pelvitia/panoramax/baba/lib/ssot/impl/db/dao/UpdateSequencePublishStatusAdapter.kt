/*
 * Binds an UpdateSequencePublishStatusEntity to an UPDATE of one sequence's publish_status,
 * matched by id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
internal class UpdateSequencePublishStatusAdapter(
    private val dao: SequenceDao_Impl,
) : EntityDeleteOrUpdateAdapter<UpdateSequencePublishStatusEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `sequence` SET `id` = ?,`publish_status` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdateSequencePublishStatusEntity) {
        statement.bindText(1, entity.id)
        // The text comes from SequenceDao_Impl's converter; id is bound at positions 1 and 3, so
        // it keeps its value and only publish_status changes.
        statement.bindText(2, dao.__PublishStatus_enumToString(entity.publishStatus))
        statement.bindText(3, entity.id)
    }
}
