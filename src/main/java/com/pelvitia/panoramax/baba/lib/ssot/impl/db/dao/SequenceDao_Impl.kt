/*
 * Reads and writes the sequence table and loads the photos that belong to each sequence. Inserts
 * and single-column updates go through adapters that bind entity fields to positional parameters,
 * while deletes and reads prepare their own statements and map rows through __readSequence by
 * column name. Every call runs inside performSuspending (writes are writable and in a transaction,
 * reads are read-only) or createFlow, which reruns its query whenever sequence or photo changes.
 * Publish statuses are stored as their constant names and creation dates as Instant text, and the
 * converters at the bottom turn both back into values.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement


import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceNameEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceUploadSetIdEntity

import kotlin.time.Instant

import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity

/**
 * Builds every adapter once in init, and all suspend calls share them.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class SequenceDao_Impl(
    __db: RoomDatabase,
) {
    /**
     * The database that every performSuspending and createFlow call in this class runs against.
     */
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR ABORT, so inserting an existing id fails with a constraint error instead of
     * replacing the row.
     */
    private val __insertAdapterOfSequenceEntity: EntityInsertAdapter<SequenceEntity>

    /**
     * Each update adapter sets one column plus id and matches on that same id, so the row key
     * never changes. An unknown id updates zero rows and raises no error.
     */
    private val __updateAdapterOfUpdateSequenceNameEntityAsSequenceEntity:
        EntityDeleteOrUpdateAdapter<UpdateSequenceNameEntity>

    private val __updateAdapterOfUpdateSequencePublishStatusEntityAsSequenceEntity:
        EntityDeleteOrUpdateAdapter<UpdateSequencePublishStatusEntity>

    private val __updateAdapterOfUpdateSequenceUploadSetIdEntityAsSequenceEntity:
        EntityDeleteOrUpdateAdapter<UpdateSequenceUploadSetIdEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfSequenceEntity = object : EntityInsertAdapter<SequenceEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `sequence` (`id`,`collection_id`,`name`,`create_date`,`publish_status`)  VALUES (?,?,?,?,?)"

            // Parameters 1 to 5 follow the column list in createQuery, and a null uploadSetId
            // becomes SQL NULL in collection_id.
            protected override fun bind(statement: SQLiteStatement, entity: SequenceEntity) {
                statement.bindText(1, entity.id)
                val _tmpCollectionId: String? = entity.uploadSetId
                if (_tmpCollectionId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpCollectionId)
                }
                statement.bindText(3, entity.name)
                // Stores the date as Instant.toString text, which __readSequence later reads back
                // with Instant.parse.
                val _tmp: String = entity.createDate.toString()
                statement.bindText(4, _tmp)
                // Stores the enum's constant name; __PublishStatus_stringToEnum_1 maps the same
                // names back.
                val _tmp_1: String = __PublishStatus_enumToString(entity.publishStatus)
                statement.bindText(5, _tmp_1)
            }
        }
        this.__updateAdapterOfUpdateSequenceNameEntityAsSequenceEntity = object :
                EntityDeleteOrUpdateAdapter<UpdateSequenceNameEntity>() {
            protected override fun createQuery(): String =
                "UPDATE `sequence` SET `id` = ?,`name` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: UpdateSequenceNameEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.id)
            }
        }
        this.__updateAdapterOfUpdateSequencePublishStatusEntityAsSequenceEntity = object :
                EntityDeleteOrUpdateAdapter<UpdateSequencePublishStatusEntity>() {
            protected override fun createQuery(): String =
                "UPDATE `sequence` SET `id` = ?,`publish_status` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: UpdateSequencePublishStatusEntity) {
                statement.bindText(1, entity.id)
                val _tmp: String = __PublishStatus_enumToString(entity.publishStatus)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.id)
            }
        }
        this.__updateAdapterOfUpdateSequenceUploadSetIdEntityAsSequenceEntity = object :
                EntityDeleteOrUpdateAdapter<UpdateSequenceUploadSetIdEntity>() {
            protected override fun createQuery(): String =
                "UPDATE `sequence` SET `id` = ?,`collection_id` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: UpdateSequenceUploadSetIdEntity) {
                statement.bindText(1, entity.id)
                // A null uploadSetId binds NULL, so the update clears collection_id rather than
                // skipping it.
                entity.uploadSetId?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
                statement.bindText(3, entity.id)
            }
        }
    }

    /**
     * Runs in a writable transaction; if the id matches no row, nothing is changed.
     */
    public suspend fun updateSequencePublishStatus(updateSequencePublishStatusEntity: UpdateSequencePublishStatusEntity):
            Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfUpdateSequencePublishStatusEntityAsSequenceEntity.handle(_connection, updateSequencePublishStatusEntity)
    }

    // Fills each sequence's photo list; keys are split into batches of 999 to stay within SQLite's bound-parameter limit.
    private fun __fetchRelationshipphotoAscomPelvitiaPanoramaxBabaLibSsotImplDbEntityPhotoEntity(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<PhotoEntity>>) {
        // An empty map returns at once without running a query.
        if (_map.isEmpty()) {
            return
        }
        // Example: 2500 keys run as batches of 999, 999 and 502. Each recursive call holds at most
        // 999 keys and takes the direct path below. The inner map holds the same list objects as
        // _map, so the photos land in the caller's lists.
        if (_map.size > 999) {
            val _tmpInnerMap: ArrayMap<String, MutableList<PhotoEntity>> = ArrayMap<String, MutableList<PhotoEntity>>(999)
            var _mapIndex: Int = 0
            var _tmpIndex: Int = 0
            while (_mapIndex < _map.size) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipphotoAscomPelvitiaPanoramaxBabaLibSsotImplDbEntityPhotoEntity(_connection, _tmpInnerMap)
                    // Clearing the map lets the next batch reuse it without carrying over keys
                    // already queried.
                    _tmpInnerMap.clear()
                    _tmpIndex = 0
                }
            }
            // Sends the last, partly filled batch, for example the 502 leftover keys.
            if (_tmpIndex > 0) {
                __fetchRelationshipphotoAscomPelvitiaPanoramaxBabaLibSsotImplDbEntityPhotoEntity(_connection, _tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`sequence_id`,`uri`,`latitude`,`longitude`,`direction`,`create_date`,`publish_status` FROM `photo` WHERE `sequence_id` IN (")
        val _inputSize: Int = _map.size
        // Adds one ? per key, for example three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds keys in the map's iteration order, starting at parameter 1 as SQLite requires.
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the result has no sequence_id column, the lists stay as they are; the early
            // return still closes the statement in finally.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "sequence_id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose key is not in the map is skipped rather than added.
                val _values: MutableList<PhotoEntity>? = _map.get(_tmpKey)
                if (_values == null) {
                    continue
                }
                val _item_1: PhotoEntity
                val _tmpId: String
                // Positions 0 to 7 are fixed by the SELECT list above, so reordering that list
                // means updating these indexes.
                _tmpId = _stmt.getText(0)
                val _tmpSequenceId: String
                _tmpSequenceId = _stmt.getText(1)
                val _tmpUri: String
                _tmpUri = _stmt.getText(2)
                val _tmpLatitude: Double?
                if (_stmt.isNull(3)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.getDouble(3)
                }
                val _tmpLongitude: Double?
                if (_stmt.isNull(4)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.getDouble(4)
                }
                val _tmpDirection: Float
                // Direction is read as a double and narrowed to Float.
                _tmpDirection = _stmt.getDouble(5).toFloat()
                val _tmpCreateDate: Instant
                val _tmpText: String?
                if (_stmt.isNull(6)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(6)
                }
                // A NULL create_date throws IllegalStateException instead of building a photo
                // without a date.
                checkNotNull(_tmpText) {
                    "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                }
                // Text that is not a valid Instant makes parse throw, which ends the whole fetch.
                _tmpCreateDate = Instant.parse(_tmpText)
                val _tmpPublishStatus: PhotoEntity.PublishStatus
                val _tmpText_1: String
                _tmpText_1 = _stmt.getText(7)
                // Only three status names are known for photos, and any other name throws
                // IllegalArgumentException.
                _tmpPublishStatus = __PublishStatus_stringToEnum(_tmpText_1)
                _item_1 = PhotoEntity(_tmpId, _tmpSequenceId, _tmpUri, _tmpLatitude, _tmpLongitude,
                        _tmpDirection, _tmpCreateDate, _tmpPublishStatus)
                _values.add(_item_1)
            }
        } finally {
            // Runs whether the loop ends, returns early or throws while parsing.
            _stmt.close()
        }
    }

    /**
     * The when has no else branch, so adding a constant to the enum fails to compile until it gets
     * a name here.
     */
    private fun __PublishStatus_enumToString(_value: SequenceEntity.PublishStatus): String =
            when (_value) {
        SequenceEntity.PublishStatus.NOT_SUBMITTED -> "NOT_SUBMITTED"
        SequenceEntity.PublishStatus.WAITING -> "WAITING"
        SequenceEntity.PublishStatus.SENDING -> "SENDING"
        SequenceEntity.PublishStatus.PUBLISHED -> "PUBLISHED"
        SequenceEntity.PublishStatus.FAILURE -> "FAILURE"
        SequenceEntity.PublishStatus.WAITING_FOR_PROCESS -> "WAITING_FOR_PROCESS"
        SequenceEntity.PublishStatus.HIDDEN -> "HIDDEN"
        SequenceEntity.PublishStatus.DELETING -> "DELETING"
    }

    /**
     * Returns the row id from insertAndReturnId; a duplicate id throws because of OR ABORT.
     */
    public suspend fun insertSequence(sequenceEntity: SequenceEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSequenceEntity.insertAndReturnId(_connection, sequenceEntity)
        }

    /**
     * Writes only name (and the same id), so the other columns keep their values.
     */
    public suspend fun updateSequenceName(entity: UpdateSequenceNameEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdateSequenceNameEntityAsSequenceEntity.handle(_connection, entity)
        }

    /**
     * All the statuses are written in one transaction.
     */
    public suspend fun updateSequencePublishStatuses(entities: List<UpdateSequencePublishStatusEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdateSequencePublishStatusEntityAsSequenceEntity.handleMultiple(_connection, entities)
        }

    /**
     * Writes only collection_id, keyed by the entity's id.
     */
    public suspend fun updateSequenceUploadSetId(entity: UpdateSequenceUploadSetIdEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfUpdateSequenceUploadSetIdEntityAsSequenceEntity.handle(_connection, entity)
        }

    /**
     * Its photos go with it (ON DELETE CASCADE).
     */
    public suspend fun deleteSequence(sequenceId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `sequence` WHERE `id` = ?")
            // One step runs the delete. An unknown id deletes nothing and raises no error.
            try {
                _stmt.bindText(1, sequenceId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Read-only and outside a transaction. EXISTS always yields one row holding 0 or 1, and a step
     * that returns no row counts as false.
     */
    public suspend fun exists(sequenceId: String): Boolean =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM `sequence` WHERE `id` = ?)")
            try {
                _stmt.bindText(1, sequenceId)
                _stmt.step() && _stmt.getLong(0) != 0L
            } finally {
                _stmt.close()
            }
        }

    /**
     * SELECT * is mapped by column name, so column order in the table does not matter; no row
     * gives null.
     */
    public suspend fun querySequence(sequenceId: String): SequenceEntity? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `sequence` WHERE `id` = ?")
            try {
                _stmt.bindText(1, sequenceId)
                if (_stmt.step()) __readSequence(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Newest first.
     */
    public suspend fun getSequences(): List<SequenceEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `sequence` ORDER BY `create_date` DESC")
            // An empty table gives an empty list.
            try {
                val _result: MutableList<SequenceEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(__readSequence(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * The sequence and its photos, read in one transaction; null for an unknown id.
     */
    public suspend fun getSequenceWithPhotos(sequenceId: String): SequenceWithPhotoEntity? =
        performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `sequence` WHERE `id` = ?")
            // The sequence statement is closed before the photo query runs, and both run in one
            // read transaction (the third flag is true).
            val _sequence: SequenceEntity? = try {
                _stmt.bindText(1, sequenceId)
                if (_stmt.step()) __readSequence(_stmt) else null
            } finally {
                _stmt.close()
            }
            // An unknown id skips the photo query and returns null.
            _sequence?.let {
                val _map: ArrayMap<String, MutableList<PhotoEntity>> = ArrayMap()
                // Seeding the one key with an empty list means getValue never throws, even when
                // the sequence has no photos.
                _map.put(it.id, mutableListOf())
                __fetchRelationshipphotoAscomPelvitiaPanoramaxBabaLibSsotImplDbEntityPhotoEntity(_connection, _map)
                SequenceWithPhotoEntity(it, _map.getValue(it.id))
            }
        }

    /**
     * Every sequence with the counts of its photos, newest first.
     */
    public suspend fun getAll(): List<SequenceWithPhotoInfoEntity> =
        performSuspending(__db, true, false) { _connection -> __querySequencesWithPhotoInfo(_connection, null) }

    /**
     * Emits again on every change of a sequence or a photo.
     */
    public fun observeAll(): Flow<List<SequenceWithPhotoInfoEntity>> =
        createFlow(__db, false, arrayOf("sequence", "photo")) { _connection ->
            __querySequencesWithPhotoInfo(_connection, null)
        }

    /**
     * Uses limit 1, so each emission is the newest sequence, or null once the table is empty.
     */
    public fun observeLastSequence(): Flow<SequenceWithPhotoInfoEntity?> =
        createFlow(__db, false, arrayOf("sequence", "photo")) { _connection ->
            __querySequencesWithPhotoInfo(_connection, 1).firstOrNull()
        }

    /**
     * The newest sequence with its counts, or null when there is none.
     */
    public suspend fun getLastSequenceEmpty(): SequenceWithPhotoInfoEntity? =
        performSuspending(__db, true, false) { _connection -> __querySequencesWithPhotoInfo(_connection, 1).firstOrNull() }

    /**
     * A null limit binds -1, which SQLite treats as no upper bound. For example, null returns
     * every sequence and 1 returns only the newest.
     */
    private fun __querySequencesWithPhotoInfo(_connection: SQLiteConnection, limit: Int?): List<SequenceWithPhotoInfoEntity> =
        run {
            // Each subquery is correlated to the outer row s. Photos are counted in total, with
            // status PUBLISHED, and with either coordinate NULL. The first and last thumbnails
            // come from the earliest and latest create_date. MIN compares create_date as stored
            // text.
            val _sql = "SELECT s.*, " +
                "(SELECT COUNT(*) FROM `photo` p WHERE p.`sequence_id` = s.`id`) AS totalPhotos, " +
                "(SELECT COUNT(*) FROM `photo` p WHERE p.`sequence_id` = s.`id` AND p.`publish_status` = ?) AS totalPhotosPublished, " +
                "(SELECT COUNT(*) FROM `photo` p WHERE p.`sequence_id` = s.`id` AND (p.`latitude` IS NULL OR p.`longitude` IS NULL)) AS totalPhotosMissingLocation, " +
                "(SELECT MIN(p.`create_date`) FROM `photo` p WHERE p.`sequence_id` = s.`id`) AS firstPhotoTakenAt, " +
                "(SELECT p.`uri` FROM `photo` p WHERE p.`sequence_id` = s.`id` ORDER BY p.`create_date` ASC LIMIT 1) AS firstPhotoThumbUri, " +
                "(SELECT p.`uri` FROM `photo` p WHERE p.`sequence_id` = s.`id` ORDER BY p.`create_date` DESC LIMIT 1) AS lastPhotoThumbUri " +
                "FROM `sequence` s ORDER BY s.`create_date` DESC LIMIT ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameter 1 is the publish_status placeholder in the second subquery, and
                // parameter 2 is the LIMIT.
                _stmt.bindText(1, "PUBLISHED")
                _stmt.bindLong(2, (limit ?: -1).toLong())
                val _result: MutableList<SequenceWithPhotoInfoEntity> = mutableListOf()
                while (_stmt.step()) {
                    // For a sequence with no photos, this and both thumbnail URIs are NULL and
                    // every count is 0, so the Instant stays null.
                    val _firstTakenAt: String? = __textOrNull(_stmt, getColumnIndexOrThrow(_stmt, "firstPhotoTakenAt"))
                    // __readSequence finds the sequence columns by name in s.*, so the extra
                    // aliased columns do not get in its way.
                    _result.add(
                        SequenceWithPhotoInfoEntity(
                            sequence = __readSequence(_stmt),
                            totalPhotos = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalPhotos")).toInt(),
                            totalPhotosPublished = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalPhotosPublished")).toInt(),
                            totalPhotosMissingLocation = _stmt.getLong(getColumnIndexOrThrow(_stmt, "totalPhotosMissingLocation")).toInt(),
                            firstPhotoTakenAt = _firstTakenAt?.let { Instant.parse(it) },
                            firstPhotoThumbUri = __textOrNull(_stmt, getColumnIndexOrThrow(_stmt, "firstPhotoThumbUri")),
                            lastPhotoThumbUri = __textOrNull(_stmt, getColumnIndexOrThrow(_stmt, "lastPhotoThumbUri")),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns null for an SQL NULL and the column text otherwise.
     */
    private fun __textOrNull(_stmt: SQLiteStatement, _index: Int): String? =
        if (_stmt.isNull(_index)) null else _stmt.getText(_index)

    /**
     * Reads the sequence columns of the current row by name.
     */
    private fun __readSequence(_stmt: SQLiteStatement): SequenceEntity = SequenceEntity(
        id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
        uploadSetId = __textOrNull(_stmt, getColumnIndexOrThrow(_stmt, "collection_id")),
        name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
        createDate = Instant.parse(_stmt.getText(getColumnIndexOrThrow(_stmt, "create_date"))),
        publishStatus = __PublishStatus_stringToEnum_1(_stmt.getText(getColumnIndexOrThrow(_stmt, "publish_status"))),
    )

    /**
     * Stateless converters shared by every instance.
     */
    public companion object {
        // Maps only three photo status names, and any other stored text throws
        // IllegalArgumentException.
        private fun __PublishStatus_stringToEnum(__value: String): PhotoEntity.PublishStatus =
                when (__value) {
            "NOT_SUBMITTED" -> PhotoEntity.PublishStatus.NOT_SUBMITTED
            "PUBLISHED" -> PhotoEntity.PublishStatus.PUBLISHED
            "FAILURE" -> PhotoEntity.PublishStatus.FAILURE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    __value)
        }

        // Covers all eight names written by __PublishStatus_enumToString, so any status stored by
        // this class reads back; other text throws IllegalArgumentException.
        private fun __PublishStatus_stringToEnum_1(__value: String):
                SequenceEntity.PublishStatus = when (__value) {
            "NOT_SUBMITTED" -> SequenceEntity.PublishStatus.NOT_SUBMITTED
            "WAITING" -> SequenceEntity.PublishStatus.WAITING
            "SENDING" -> SequenceEntity.PublishStatus.SENDING
            "PUBLISHED" -> SequenceEntity.PublishStatus.PUBLISHED
            "WAITING_FOR_PROCESS" -> SequenceEntity.PublishStatus.WAITING_FOR_PROCESS
            "HIDDEN" -> SequenceEntity.PublishStatus.HIDDEN
            "FAILURE" -> SequenceEntity.PublishStatus.FAILURE
            "DELETING" -> SequenceEntity.PublishStatus.DELETING
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    __value)
        }
    }
}
