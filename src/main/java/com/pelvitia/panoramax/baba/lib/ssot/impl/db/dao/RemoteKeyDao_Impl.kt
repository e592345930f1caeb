/*
 * Implements RemoteKeyDao directly over Room's connection API. Each method runs a single prepared
 * statement on __db through performSuspending, either as a read or as a write in a transaction.
 * The statement is closed in finally even when binding or stepping throws.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteKeyEntity

internal class RemoteKeyDao_Impl(
    internal val __db: RoomDatabase,
) : RemoteKeyDao {
    /**
     * Used by insertOrReplace. Because the statement is INSERT OR REPLACE, a second key for the
     * same query replaces the first.
     */
    private val __insertAdapterOfRemoteKeyEntity: EntityInsertAdapter<RemoteKeyEntity> =
        object : EntityInsertAdapter<RemoteKeyEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `remote_keys` (`query`,`next_key`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: RemoteKeyEntity) {
                statement.bindText(1, entity.query)
                // A null next key is stored as SQL NULL, which marks that the query has no further
                // page.
                entity.nextKey?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            }
        }

    /**
     * false, true: a write that runs inside a transaction.
     */
    override suspend fun insertOrReplace(remoteKey: RemoteKeyEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRemoteKeyEntity.insert(_connection, remoteKey)
        }

    /**
     * true, false: a read-only query with no transaction.
     */
    override suspend fun remoteKeyByQuery(query: String): RemoteKeyEntity? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM `remote_keys` WHERE `query` = ?")
            try {
                _stmt.bindText(1, query)
                // query is the primary key, so at most one row matches and one step is enough. No
                // matching row gives null.
                if (_stmt.step()) {
                    val _next: Int = getColumnIndexOrThrow(_stmt, "next_key")
                    RemoteKeyEntity(
                        query = _stmt.getText(getColumnIndexOrThrow(_stmt, "query")),
                        nextKey = if (_stmt.isNull(_next)) null else _stmt.getText(_next),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    override suspend fun clearAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM `remote_keys`")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
}
