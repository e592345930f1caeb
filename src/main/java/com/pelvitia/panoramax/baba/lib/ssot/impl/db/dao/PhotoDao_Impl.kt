package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity.PublishStatus
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@OptIn(ExperimentalTime::class)
public class PhotoDao_Impl(
    __db: RoomDatabase,
) : PhotoDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPhotoEntity: PhotoInsertAdapter

    private val __updateAdapterOfUpdatePhotoLocationEntityAsPhotoEntity: UpdatePhotoLocationAdapter

    private val __updateAdapterOfUpdatePhotoDirectionEntityAsPhotoEntity: UpdatePhotoDirectionAdapter

    private val __updateAdapterOfUpdatePhotoPublishStatusEntityAsPhotoEntity: UpdatePhotoPublishStatusAdapter
    init {
        this.__db = __db
        // The insert and publish-status adapters take this dao to reach
        // __PublishStatus_enumToString. The location and direction adapters bind no enum, so they
        // take nothing.
        this.__insertAdapterOfPhotoEntity = PhotoInsertAdapter(this)
        this.__updateAdapterOfUpdatePhotoLocationEntityAsPhotoEntity = UpdatePhotoLocationAdapter()
        this.__updateAdapterOfUpdatePhotoDirectionEntityAsPhotoEntity = UpdatePhotoDirectionAdapter()
        this.__updateAdapterOfUpdatePhotoPublishStatusEntityAsPhotoEntity = UpdatePhotoPublishStatusAdapter(this)
    }

    /**
     * Deletes every row whose id is in the list, with one placeholder bound per id. An empty list
     * gives "IN ()", which SQLite treats as matching no rows.
     */
    override suspend fun deletePhotos(photos: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM photo WHERE id IN (")
        appendPlaceholders(_stringBuilder, photos.size)
        val _sql: String = _stringBuilder.append(") ").toString()
        // Runs on a write connection inside a transaction, so all the listed rows are deleted
        // together or none are.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite bind positions start at 1, not 0.
                var _argIndex: Int = 1
                for (_item: String in photos) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getPhoto(id: String): PhotoEntity? {
        val _sql: String = "SELECT * FROM photo WHERE id = ?"
        // Read-only connection with no transaction, since this is a single SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                // Column positions are looked up by name once, before any row is read. A missing
                // column throws instead of silently reading the wrong field.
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
                    val _tmpDirection: Double
                    _tmpDirection = _stmt.getDouble(_columnIndexOfDirection)
                    val _tmpCreateDate: Instant?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCreateDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCreateDate)
                    }
                    // create_date is stored as Instant.toString text and parsed back here. NULL
                    // stays null, and text Instant.parse rejects throws.
                    _tmpCreateDate = _tmp?.let { Instant.parse(it) }
                    val _tmpPublishStatus: PublishStatus
                    // Unknown status text throws IllegalArgumentException, which fails the whole
                    // read.
                    _tmpPublishStatus = __PublishStatus_stringToEnum(_stmt.getText(_columnIndexOfPublishStatus))
                    _result = PhotoEntity(
                        id = _tmpId,
                        sequenceId = _tmpSequenceId,
                        uri = _tmpUri,
                        latitude = _tmpLatitude,
                        longitude = _tmpLongitude,
                        direction = _tmpDirection,
                        createDate = _tmpCreateDate,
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
     * The stored text is the constant's name. Renaming a constant without keeping its string
     * leaves existing rows unreadable by __PublishStatus_stringToEnum. The when has no else, so a
     * new constant needs a branch here.
     */
    internal fun __PublishStatus_enumToString(publishStatus: PublishStatus): String = when (publishStatus) {
        PublishStatus.NOT_SUBMITTED -> "NOT_SUBMITTED"
        PublishStatus.PUBLISHED -> "PUBLISHED"
        PublishStatus.FAILURE -> "FAILURE"
    }

    public companion object {
        /**
         * Inverse of __PublishStatus_enumToString, and the two must stay in step. It lives in the
         * companion so PhotosPagingSource can call it without a dao instance.
         */
        public fun __PublishStatus_stringToEnum(publishStatus: String): PublishStatus = when (publishStatus) {
            "NOT_SUBMITTED" -> PublishStatus.NOT_SUBMITTED
            "PUBLISHED" -> PublishStatus.PUBLISHED
            "FAILURE" -> PublishStatus.FAILURE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + publishStatus)
        }
    }
}
