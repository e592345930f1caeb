/*
 * Loads pages of PhotoEntity for PhotoDao_Impl.pagingSourceBySequenceId. LimitOffsetPagingSource
 * narrows the query to each page and watches the given tables, so a write to them invalidates the
 * source. This class chooses where a refresh starts and turns each page's rows into entities.
 * Publish status is converted through PhotoDao_Impl's companion, so no dao instance is needed.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity.PublishStatus
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Paging source over photo rows, paged with LIMIT and OFFSET added to the raw query.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
@OptIn(ExperimentalTime::class)
internal class PhotosPagingSource(
    initSourceQuery: RoomRawQuery,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<PhotoEntity>(initSourceQuery, db, *tables) {

    // Centres the refreshed page on the anchor, never below position 0.
    public override fun getRefreshKey(state: PagingState<Int, PhotoEntity>): Int? {
        // Without an anchor the method returns null, which leaves the start position to the base
        // class.
        val anchor = state.anchorPosition ?: return null
        // Example: anchor 30 with initialLoadSize 20 gives 30 - 10 = 20; anchor 5 gives 5 - 10 =
        // -5, clamped to 0.
        return maxOf(0, anchor - (state.config.initialLoadSize / 2))
    }

    /**
     * Called by the base class for each page, with the query already limited to that page.
     */
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<PhotoEntity> {
        // Read-only connection, no transaction.
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
            try {
                // Runs the binding lambda the query carries, which binds the source query's
                // arguments such as the sequence id.
                limitOffsetQuery.getBindingFunction().invoke(_stmt)
                // Indexes are resolved once per page and reused for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSequenceId: Int = getColumnIndexOrThrow(_stmt, "sequence_id")
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "create_date")
                val _columnIndexOfPublishStatus: Int = getColumnIndexOrThrow(_stmt, "publish_status")
                val _result: MutableList<PhotoEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSequenceId: String
                    _tmpSequenceId = _stmt.getText(_columnIndexOfSequenceId)
                    val _tmpUri: String
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                    val _tmpLatitude: Double?
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    // Kept as Double here and narrowed to Float when the entity is built.
                    val _tmpDirection: Double
                    _tmpDirection = _stmt.getDouble(_columnIndexOfDirection)
                    val _tmpCreateDate: Instant?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreateDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreateDate)
                    }
                    // A NULL create_date reaches checkNotNull below and throws
                    // IllegalStateException, failing the whole page load; malformed text makes
                    // Instant.parse throw.
                    _tmpCreateDate = _tmp?.let { Instant.parse(it) }
                    val _tmpPublishStatus: PublishStatus
                    _tmpPublishStatus = PhotoDao_Impl.__PublishStatus_stringToEnum(_stmt.getText(_columnIndexOfPublishStatus))
                    _result.add(
                        PhotoEntity(
                            id = _tmpId,
                            sequenceId = _tmpSequenceId,
                            uri = _tmpUri,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            direction = _tmpDirection.toFloat(),
                            createDate = checkNotNull(_tmpCreateDate),
                            publishStatus = _tmpPublishStatus,
                        )
                    )
                }
                // An offset past the last row gives an empty list.
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
