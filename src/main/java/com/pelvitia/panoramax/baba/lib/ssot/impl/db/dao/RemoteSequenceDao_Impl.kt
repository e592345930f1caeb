/*
 * Implements RemoteSequenceDao over Room's connection API. Writes bind each entity to an INSERT OR
 * REPLACE statement. Reads run SELECT_ALL, either in full through getAll or in limit/offset slices
 * through a LimitOffsetPagingSource, and both turn rows into entities with __readAll. The date is
 * stored as Instant text and the status as the enum constant name, and reads parse both back. A
 * row whose text does not parse makes the whole read throw.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity.GeoVisioStatus
import kotlin.time.Instant

internal class RemoteSequenceDao_Impl(
    internal val __db: RoomDatabase,
) : RemoteSequenceDao {
    /**
     * The binding order must match the column list in createQuery, positions 1 to 6.
     */
    private val __insertAdapterOfRemoteSequenceEntity: EntityInsertAdapter<RemoteSequenceEntity> =
        object : EntityInsertAdapter<RemoteSequenceEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `remote_sequence` (`id`,`name`,`first_photo_taken_at`,`photo_thumb_uri`,`total_photos`,`visio_status`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: RemoteSequenceEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // Instant.toString gives ISO-8601 text, which Instant.parse reads back. ORDER BY
                // first_photo_taken_at compares this column as text.
                statement.bindText(3, entity.firstPhotoTakenAt.toString())
                statement.bindText(4, entity.photoThumbUri)
                // Widened to Long for the SQLite INTEGER column, and narrowed back with toInt when
                // read.
                statement.bindLong(5, entity.totalPhotos.toLong())
                // Stored by constant name, read back by __GeoVisioStatus_stringToEnum.
                statement.bindText(6, entity.visioStatus.name)
            }
        }

    override suspend fun insertAll(sequences: List<RemoteSequenceEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRemoteSequenceEntity.insert(_connection, sequences)
        }

    override fun pagingSource(): PagingSource<Int, RemoteSequenceEntity> =
        object : LimitOffsetPagingSource<RemoteSequenceEntity>(RoomRawQuery(SELECT_ALL), __db, "remote_sequence") {
            override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<RemoteSequenceEntity> =
                performSuspending(__db, true, false) { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                    try {
                        // Binds the limit and offset values that the paging source placed in the
                        // wrapped query.
                        limitOffsetQuery.getBindingFunction().invoke(_stmt)
                        __readAll(_stmt)
                    } finally {
                        _stmt.close()
                    }
                }
        }

    override suspend fun getAll(): List<RemoteSequenceEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(SELECT_ALL)
            try {
                __readAll(_stmt)
            } finally {
                _stmt.close()
            }
        }

    override suspend fun clearAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `remote_sequence`")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Steps the statement to the end and makes one entity per row, in the query's order. An empty
     * result gives an empty list. Column indexes are looked up by name, so the column order of
     * SELECT * does not matter, but a missing column throws.
     */
    private fun __readAll(_stmt: SQLiteStatement): List<RemoteSequenceEntity> {
        val _result: MutableList<RemoteSequenceEntity> = mutableListOf()
        while (_stmt.step()) {
            _result.add(
                RemoteSequenceEntity(
                    id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
                    name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                    firstPhotoTakenAt = Instant.parse(_stmt.getText(getColumnIndexOrThrow(_stmt, "first_photo_taken_at"))),
                    photoThumbUri = _stmt.getText(getColumnIndexOrThrow(_stmt, "photo_thumb_uri")),
                    totalPhotos = _stmt.getLong(getColumnIndexOrThrow(_stmt, "total_photos")).toInt(),
                    visioStatus = __GeoVisioStatus_stringToEnum(_stmt.getText(getColumnIndexOrThrow(_stmt, "visio_status"))),
                )
            )
        }
        return _result
    }

    private companion object {
        /**
         * Shared by pagingSource and getAll, so both read in the same order, newest first.
         */
        const val SELECT_ALL = "SELECT * FROM remote_sequence ORDER BY first_photo_taken_at DESC"

        /**
         * Exact, case-sensitive match of the stored name; any other text fails the read.
         */
        fun __GeoVisioStatus_stringToEnum(value: String): GeoVisioStatus = when (value) {
            "READY" -> GeoVisioStatus.READY
            "BROKEN" -> GeoVisioStatus.BROKEN
            "PREPARING" -> GeoVisioStatus.PREPARING
            "WAITING_FOR_PROCESS" -> GeoVisioStatus.WAITING_FOR_PROCESS
            "HIDDEN" -> GeoVisioStatus.HIDDEN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
