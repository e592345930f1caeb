/*
 * Migrates schema 4 to 5 by replacing photo create_date values stored as 0.0 with a fixed ISO-8601
 * timestamp, so the string converter can parse every row.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("UPDATE `photo` SET `create_date` = '2025-01-01T00:00:00+00:00' WHERE `create_date` = 0.0")
    }
}
