/*
 * Binds a PhotoEntity to an INSERT OR ABORT into photo for PhotoDao_Impl's insert methods; the dao
 * reference only supplies the publish status text.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Suppress("unused", "CAST_NEVER_SUCCEEDS")
@OptIn(ExperimentalTime::class)
internal class PhotoInsertAdapter(
    private val dao: PhotoDao_Impl,
) : EntityInsertAdapter<PhotoEntity>() {
    /**
     * The column order here fixes bind positions 1 to 8, so the two must change together.
     */
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `photo` (`id`,`sequence_id`,`uri`,`latitude`,`longitude`,`direction`,`create_date`,`publish_status`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PhotoEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sequenceId)
        statement.bindText(3, entity.uri)
        val _tmpLatitude: Double? = entity.latitude
        // A null latitude or longitude becomes SQL NULL, which the readers turn back into null.
        if (_tmpLatitude == null) {
            statement.bindNull(4)
        } else {
            statement.bindDouble(4, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpLongitude)
        }
        statement.bindDouble(6, entity.direction.toDouble())
        val _tmpCreateDate: Instant? = entity.createDate
        // Stored as the text Instant.toString gives, which Instant.parse reads back in the dao and
        // the paging source.
        val _tmp: String? = _tmpCreateDate?.toString()
        if (_tmp == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp)
        }
        statement.bindText(8, dao.__PublishStatus_enumToString(entity.publishStatus))
    }
}
