/*
 * Room DAO for remote_keys, which holds one row per query string. insertOrReplace overwrites the
 * row for the same query, remoteKeyByQuery reads it back or gives null, and clearAll empties the
 * table when the mediator refreshes.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteKeyEntity

/**
 * The next page to load of each paged remote query.
 */
@Dao
internal interface RemoteKeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(remoteKey: RemoteKeyEntity)

    @Query("SELECT * FROM remote_keys WHERE `query` = :query")
    suspend fun remoteKeyByQuery(query: String): RemoteKeyEntity?

    @Query("DELETE FROM remote_keys")
    suspend fun clearAll()
}
