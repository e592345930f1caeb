package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor

/**
 * Runs [inTransaction] on the connection of [transactor], inside a transaction when
 * [useTransaction] is set, syncing and refreshing the invalidation tracker of [database]
 * around write transactions.
 *
 * @param isPreparedStmt `true` runs a deferred transaction without invalidation handling,
 * `false` an immediate one.
 */
internal suspend fun performSuspending(
    transactor: Transactor,
    database: RoomDatabase,
    useTransaction: Boolean,
    isPreparedStmt: Boolean,
    inTransaction: (Any) -> Any?,
): Any? {
    // Without a transaction the block runs directly on the raw connection.
    if (!useTransaction) {
        // No transaction here means no trigger sync and no invalidation refresh.
        return inTransaction((transactor as RawConnectionAccessor).rawConnection)
    }

    // Prepared statements get a deferred transaction; other writes take the write lock up front
    // with an immediate one.
    val type = if (isPreparedStmt) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE

    if (!isPreparedStmt) {
        // Sync the triggers before starting the transaction when not already inside one.
        if (!transactor.inTransaction()) {
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.implementation.syncTriggers()
        }
    }

    // Run the block inside the transaction.
    val result =
        transactor.withTransaction(
            type,
        ) {
            inTransaction((this as RawConnectionAccessor).rawConnection)
        }

    // Deferred runs return without any invalidation refresh.
    if (isPreparedStmt) {
        return result
    }

    // Refresh invalidation immediately after the transaction finishes.
    if (!transactor.inTransaction()) {
        val invalidationTracker = database.invalidationTracker
        // The refresh is asynchronous; the result returns without waiting for it.
        invalidationTracker.implementation.refreshInvalidationAsync(
            invalidationTracker.onRefreshScheduled,
            invalidationTracker.onRefreshCompleted,
        )
    }
    return result
}
