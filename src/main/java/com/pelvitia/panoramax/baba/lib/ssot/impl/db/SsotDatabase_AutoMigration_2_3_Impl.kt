/*
 * Upgrades the schema from version 2 to 3 by adding a non-null publish_status text column to
 * photo. Existing rows get 'NOT_SUBMITTED'.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class SsotDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `photo` ADD COLUMN `publish_status` TEXT NOT NULL DEFAULT 'NOT_SUBMITTED'")
    }
}
