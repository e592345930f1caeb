/*
 * Binds an UpdatePhotoPublishStatusEntity to an UPDATE of one photo's publish_status, matched by
 * id; the dao reference only converts the status to its stored text.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoPublishStatusEntity

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
internal class UpdatePhotoPublishStatusAdapter(
    private val dao: PhotoDao_Impl,
) : EntityDeleteOrUpdateAdapter<UpdatePhotoPublishStatusEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `photo` SET `id` = ?,`publish_status` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: UpdatePhotoPublishStatusEntity) {
        // Position 1 rewrites id with its own value, so only publish_status changes.
        statement.bindText(1, entity.id)
        statement.bindText(2, dao.__PublishStatus_enumToString(entity.publishStatus))
        statement.bindText(3, entity.id)
    }
}
