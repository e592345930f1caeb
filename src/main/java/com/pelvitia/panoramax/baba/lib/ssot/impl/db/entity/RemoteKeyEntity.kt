/*
 * Table remote_keys keeps one row per query string, which is its primary key, and holds a next_key
 * that may be null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
internal data class RemoteKeyEntity(
    @PrimaryKey(autoGenerate = false)
    val query: String,
    @ColumnInfo(name = "next_key")
    val nextKey: String?
)
