/*
 * Binds an UpdatePhotoLocationEntity to an UPDATE of one photo's latitude and longitude, matched
 * by id; an id with no row changes nothing.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoLocationEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
internal class UpdatePhotoLocationAdapter : EntityDeleteOrUpdateAdapter<UpdatePhotoLocationEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `photo` SET `id` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdatePhotoLocationEntity) {
        statement.bindText(1, entity.id)
        // Both values go through bindDouble with no NULL branch, so this update cannot clear a
        // location.
        statement.bindDouble(2, entity.latitude)
        statement.bindDouble(3, entity.longitude)
        statement.bindText(4, entity.id)
    }
}
