/*
 * Reads and writes rows of the photo table through Room's connection API and maps each row to a
 * PhotoEntity. Every write runs through performSuspending on a writer connection inside a
 * transaction. The INSERT and the three single-column updates are handed to the adapter objects
 * built in init. The suspending reads use a read-only connection without a transaction, and the
 * Flow methods re-run their query whenever Room reports a change to the photo table. Publish
 * status is stored as its constant's name and create_date as Instant text, and both are converted
 * back when rows are read.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoWithNeighborsEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoDirectionEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoLocationEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoPublishStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@OptIn(ExperimentalTime::class)
internal class PhotoDao_Impl(
    __db: RoomDatabase,
) : PhotoDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPhotoEntity: PhotoInsertAdapter

    private val __updateAdapterOfUpdatePhotoLocationEntityAsPhotoEntity: UpdatePhotoLocationAdapter

    private val __updateAdapterOfUpdatePhotoDirectionEntityAsPhotoEntity: UpdatePhotoDirectionAdapter

    private val __updateAdapterOfUpdatePhotoPublishStatusEntityAsPhotoEntity: UpdatePhotoPublishStatusAdapter
    /**
     * PhotoInsertAdapter and UpdatePhotoPublishStatusAdapter receive this dao so their bind can
     * call __PublishStatus_enumToString. They only store the reference and use it when binding,
     * after construction is done. The location and direction adapters bind only ids and numbers,
     * so they take no dao.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfPhotoEntity = PhotoInsertAdapter(this)
        this.__updateAdapterOfUpdatePhotoLocationEntityAsPhotoEntity = UpdatePhotoLocationAdapter()
        this.__updateAdapterOfUpdatePhotoDirectionEntityAsPhotoEntity = UpdatePhotoDirectionAdapter()
        this.__updateAdapterOfUpdatePhotoPublishStatusEntityAsPhotoEntity = UpdatePhotoPublishStatusAdapter(this)
    }

    /**
     * Deletes every photo whose id is in photoIds, in one statement. For ids ["a", "b"] the SQL
     * becomes DELETE FROM photo WHERE id IN (?,?), with "a" bound at 1 and "b" at 2. An empty list
     * gives IN (), which SQLite accepts and which matches no row. Ids with no row are ignored.
     */
    override suspend fun deletePhotos(photoIds: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM photo WHERE id IN (")
        // Appends one ? per id, so the placeholder count always equals the number of values bound
        // below; each id takes one host parameter, so the list length is bounded by SQLite's
        // parameter limit.
        appendPlaceholders(_stringBuilder, photoIds.size)
        val _sql: String = _stringBuilder.append(") ").toString()
        // false, true: a writer connection inside a transaction, so the delete applies fully or
        // not at all.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in photoIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Loads one photo by id, or null when no row has it; only the first row is read.
     */
    override suspend fun getPhoto(id: String): PhotoEntity? {
        val _sql: String = "SELECT * FROM photo WHERE id = ?"
        // true, false: a read-only connection with no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                // Indexes are looked up by name once, before stepping; a column the result lacks
                // throws here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSequenceId: Int = getColumnIndexOrThrow(_stmt, "sequence_id")
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
                val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "create_date")
                val _columnIndexOfPublishStatus: Int = getColumnIndexOrThrow(_stmt, "publish_status")
                val _result: PhotoEntity?
                if (_stmt.step()) {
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
                    val _tmpDirection: Float
                    // direction is stored as a REAL and narrowed to the Float the entity takes.
                    _tmpDirection = _stmt.getDouble(_columnIndexOfDirection).toFloat()
                    val _tmpCreateDate: Instant?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreateDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreateDate)
                    }
                    // create_date holds the text Instant.toString wrote and is parsed back here;
                    // malformed text makes Instant.parse throw.
                    _tmpCreateDate = _tmp?.let { Instant.parse(it) }
                    val _tmpPublishStatus: PublishStatus
                    // Any text other than the three known names throws IllegalArgumentException.
                    _tmpPublishStatus = __PublishStatus_stringToEnum(_stmt.getText(_columnIndexOfPublishStatus))
                    // checkNotNull throws IllegalStateException when create_date is NULL, so such
                    // a row cannot be read through this method.
                    _result = PhotoEntity(
                        id = _tmpId,
                        sequenceId = _tmpSequenceId,
                        uri = _tmpUri,
                        latitude = _tmpLatitude,
                        longitude = _tmpLongitude,
                        direction = _tmpDirection,
                        createDate = checkNotNull(_tmpCreateDate),
                        publishStatus = _tmpPublishStatus,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the whole photo table as a list, re-querying each time Room reports a write to photo;
     * an empty table emits an empty list. The query has no ORDER BY, so list order is not fixed.
     */
    override fun observePhotos(): Flow<List<PhotoEntity>> =
        createFlow(__db, false, arrayOf("photo")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM photo")
            try {
                val _result: MutableList<PhotoEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(__readPhoto(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Emits the photo with photoId, or null while no row has that id. A write to any photo row
     * re-runs the query, not only a write to this one.
     */
    override fun observePhoto(photoId: String): Flow<PhotoEntity?> =
        createFlow(__db, false, arrayOf("photo")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM photo WHERE id = ?")
            try {
                _stmt.bindText(1, photoId)
                if (_stmt.step()) __readPhoto(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns the row id of the new row; the adapter's INSERT OR ABORT makes a constraint
     * violation throw and roll back the transaction.
     */
    override suspend fun insertPhoto(photoEntity: PhotoEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPhotoEntity.insertAndReturnId(_connection, photoEntity)
        }

    /**
     * All the photos are inserted in one transaction, or none.
     */
    suspend fun insertPhotos(photoEntities: List<PhotoEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfPhotoEntity.insert(_connection, photoEntities)
        }

    /**
     * Each update runs its adapter on a writer connection in a transaction; the adapter's WHERE id
     * = ? targets one photo, and an unknown id changes nothing.
     */
    override suspend fun updatePhotoLocation(updatePhotoLocationEntity: UpdatePhotoLocationEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdatePhotoLocationEntityAsPhotoEntity.handle(_connection, updatePhotoLocationEntity)
        }

    override suspend fun updatePhotoDirection(updatePhotoDirectionEntity: UpdatePhotoDirectionEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdatePhotoDirectionEntityAsPhotoEntity.handle(_connection, updatePhotoDirectionEntity)
        }

    override suspend fun updatePhotoPublishStatus(updatePhotoPublishStatusEntity: UpdatePhotoPublishStatusEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdatePhotoPublishStatusEntityAsPhotoEntity.handle(_connection, updatePhotoPublishStatusEntity)
        }

    /**
     * Pages of the sequence's photos, oldest first; a change of the photo table reloads them.
     */
    fun pagingSourceBySequenceId(sequenceId: String): PagingSource<Int, PhotoEntity> = PhotosPagingSource(
        RoomRawQuery("SELECT * FROM photo WHERE sequence_id = ? ORDER BY create_date ASC") { it.bindText(1, sequenceId) },
        __db,
        arrayOf("photo"),
    )

    /**
     * The sequence's photos, oldest first.
     */
    suspend fun getPhotosBySequenceId(sequenceId: String): List<PhotoEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM photo WHERE sequence_id = ? ORDER BY create_date ASC")
            try {
                // Photos with equal create_date have no tie-break here, unlike
                // getPhotoWithNeighbors, so their relative order is not fixed.
                _stmt.bindText(1, sequenceId)
                val _result: MutableList<PhotoEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(__readPhoto(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * The photo with the ids of the photos taken just before and just after it in its sequence;
     * null when the sequence holds no such photo.
     */
    suspend fun getPhotoWithNeighbors(sequenceId: String, photoId: String): PhotoWithNeighborsEntity? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM (SELECT p.*, " +
                    "LAG(p.id) OVER (ORDER BY p.create_date, p.id) AS previous_photo_id, " +
                    "LEAD(p.id) OVER (ORDER BY p.create_date, p.id) AS next_photo_id " +
                    "FROM photo p WHERE p.sequence_id = ?) WHERE id = ?"
            )
            try {
                // The first ? limits the inner query to the sequence; the second picks one row in
                // the outer query. LAG and LEAD are computed before the outer filter, so they see
                // the whole sequence: for photos A, B, C in create_date order, asking for B gives
                // previous A and next C, and asking for A gives previous NULL.
                _stmt.bindText(1, sequenceId)
                _stmt.bindText(2, photoId)
                if (_stmt.step()) {
                    // The neighbor columns exist only in this query's result, so their indexes are
                    // looked up here, not in __readPhoto.
                    val _previous: Int = getColumnIndexOrThrow(_stmt, "previous_photo_id")
                    val _next: Int = getColumnIndexOrThrow(_stmt, "next_photo_id")
                    // __readPhoto reads the photo columns by name and ignores the two extra ones;
                    // ordering by id after create_date keeps neighbors fixed when photos share a
                    // create_date.
                    PhotoWithNeighborsEntity(
                        photo = __readPhoto(_stmt),
                        previousPhotoId = if (_stmt.isNull(_previous)) null else _stmt.getText(_previous),
                        nextPhotoId = if (_stmt.isNull(_next)) null else _stmt.getText(_next),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    /**
     * Reads the photo columns of the current row by name.
     */
    private fun __readPhoto(_stmt: SQLiteStatement): PhotoEntity {
        // Indexes are looked up on every call, so each row repeats the name lookup; latitude and
        // longitude indexes are kept because each serves both the NULL check and the read.
        val _latitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _longitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        // As in getPhoto, direction is narrowed to Float and unknown publish_status text throws
        // IllegalArgumentException.
        return PhotoEntity(
            id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            sequenceId = _stmt.getText(getColumnIndexOrThrow(_stmt, "sequence_id")),
            uri = _stmt.getText(getColumnIndexOrThrow(_stmt, "uri")),
            latitude = if (_stmt.isNull(_latitude)) null else _stmt.getDouble(_latitude),
            longitude = if (_stmt.isNull(_longitude)) null else _stmt.getDouble(_longitude),
            direction = _stmt.getDouble(getColumnIndexOrThrow(_stmt, "direction")).toFloat(),
            createDate = Instant.parse(_stmt.getText(getColumnIndexOrThrow(_stmt, "create_date"))),
            publishStatus = __PublishStatus_stringToEnum(_stmt.getText(getColumnIndexOrThrow(_stmt, "publish_status"))),
        )
    }

    /**
     * Each status is stored as its constant's name, so this must stay the exact inverse of
     * __PublishStatus_stringToEnum, or rows written here throw when read. The when is exhaustive,
     * so a new constant fails to compile until it is mapped.
     */
    internal fun __PublishStatus_enumToString(publishStatus: PublishStatus): String = when (publishStatus) {
        PublishStatus.NOT_SUBMITTED -> "NOT_SUBMITTED"
        PublishStatus.PUBLISHED -> "PUBLISHED"
        PublishStatus.FAILURE -> "FAILURE"
    }

    /**
     * Lives in the companion so PhotosPagingSource can convert rows without a dao instance.
     */
    public companion object {
        /**
         * Matching is exact and case-sensitive: "PUBLISHED" maps to PUBLISHED, while "published"
         * throws IllegalArgumentException.
         */
        public fun __PublishStatus_stringToEnum(publishStatus: String): PublishStatus = when (publishStatus) {
            "NOT_SUBMITTED" -> PublishStatus.NOT_SUBMITTED
            "PUBLISHED" -> PublishStatus.PUBLISHED
            "FAILURE" -> PublishStatus.FAILURE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + publishStatus)
        }
    }
}
