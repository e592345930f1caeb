/*
 * Room DAO for remote_sequence. The remote mediator writes pages with insertAll and empties the
 * table with clearAll on refresh. pagingSource and getAll read the rows newest first by
 * first_photo_taken_at.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity

/**
 * The user's sequences as last read from the server, the cache the remote mediator fills.
 */
@Dao
internal interface RemoteSequenceDao {
    /**
     * A sequence that arrives again on a later page overwrites its row by id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sequences: List<RemoteSequenceEntity>)

    @Query("SELECT * FROM remote_sequence ORDER BY first_photo_taken_at DESC")
    fun pagingSource(): PagingSource<Int, RemoteSequenceEntity>

    @Query("SELECT * FROM remote_sequence ORDER BY first_photo_taken_at DESC")
    suspend fun getAll(): List<RemoteSequenceEntity>

    @Query("DELETE FROM remote_sequence")
    suspend fun clearAll()
}
