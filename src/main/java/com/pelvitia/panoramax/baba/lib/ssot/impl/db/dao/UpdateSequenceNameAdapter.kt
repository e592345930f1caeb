/*
 * Binds an UpdateSequenceNameEntity to an UPDATE of one sequence's name, matched by id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceNameEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
public class UpdateSequenceNameAdapter : EntityDeleteOrUpdateAdapter<UpdateSequenceNameEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `sequence` SET `id` = ?,`name` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdateSequenceNameEntity) {
        // The same id fills the SET and the WHERE, so id keeps its value; an unknown id updates no
        // row.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.id)
    }
}
