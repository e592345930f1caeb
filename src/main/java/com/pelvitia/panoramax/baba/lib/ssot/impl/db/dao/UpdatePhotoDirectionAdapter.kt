/*
 * Binds an UpdatePhotoDirectionEntity to an UPDATE that changes only one photo's direction,
 * matched by id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoDirectionEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
internal class UpdatePhotoDirectionAdapter : EntityDeleteOrUpdateAdapter<UpdatePhotoDirectionEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `photo` SET `id` = ?,`direction` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdatePhotoDirectionEntity) {
        statement.bindText(1, entity.id)
        // For id "p1" and direction 90f the bindings are "p1", 90.0, "p1".
        statement.bindDouble(2, entity.direction.toDouble())
        statement.bindText(3, entity.id)
    }
}
