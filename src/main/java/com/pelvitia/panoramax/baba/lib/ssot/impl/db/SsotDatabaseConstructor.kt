/*
 * Supplies Room with a new SsotDatabase_Impl instance when the database is initialized.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.RoomDatabaseConstructor

object SsotDatabaseConstructor : RoomDatabaseConstructor<SsotDatabase> {
    override fun initialize(): SsotDatabase = SsotDatabase_Impl()
}
