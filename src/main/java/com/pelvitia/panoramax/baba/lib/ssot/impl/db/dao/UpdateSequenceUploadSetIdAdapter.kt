/*
 * Binds an UpdateSequenceUploadSetIdEntity to an UPDATE of one sequence's collection_id, matched
 * by id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceUploadSetIdEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
public class UpdateSequenceUploadSetIdAdapter : EntityDeleteOrUpdateAdapter<UpdateSequenceUploadSetIdEntity>() {
    /**
     * id is rewritten with its own value, so only collection_id changes. An unknown id changes no
     * rows.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `sequence` SET `id` = ?,`collection_id` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdateSequenceUploadSetIdEntity) {
        statement.bindText(1, entity.id)
        // A null uploadSetId is bound as NULL, so this update can clear collection_id as well as
        // set it; for id "s1" and a null value the bindings are "s1", NULL, "s1".
        val _tmpUploadSetId: String? = entity.uploadSetId
        if (_tmpUploadSetId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpUploadSetId)
        }
        statement.bindText(3, entity.id)
    }
}
