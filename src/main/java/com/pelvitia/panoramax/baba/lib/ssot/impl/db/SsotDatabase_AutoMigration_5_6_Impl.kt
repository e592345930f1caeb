/*
 * Upgrades the schema from version 5 to 6 by rebuilding the photo table, in which relative_path
 * becomes uri. A new table is created, the rows are copied, the old table is dropped and the new
 * one renamed. Then the index is restored, foreign keys are checked and the MigrationFrom5To6 hook
 * runs.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.migration.MigrationFrom5To6

class SsotDatabase_AutoMigration_5_6_Impl : Migration {
    private val callback: AutoMigrationSpec

    constructor() : super(5, 6) {
        this.callback = MigrationFrom5To6()
    }

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_photo` (`id` TEXT NOT NULL, `sequence_id` TEXT NOT NULL, `uri` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `direction` REAL NOT NULL DEFAULT 0, `create_date` TEXT NOT NULL, `publish_status` TEXT NOT NULL DEFAULT 'NOT_SUBMITTED', PRIMARY KEY(`id`), FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Copies every row and maps the old relative_path value into the new uri column. All other
        // columns keep their names.
        connection.execSQL("INSERT INTO `_new_photo` (`id`,`sequence_id`,`uri`,`latitude`,`longitude`,`direction`,`create_date`,`publish_status`) SELECT `id`,`sequence_id`,`relative_path`,`latitude`,`longitude`,`direction`,`create_date`,`publish_status` FROM `photo`")
        connection.execSQL("DROP TABLE `photo`")
        connection.execSQL("ALTER TABLE `_new_photo` RENAME TO `photo`")
        // Dropping the old table removed its index, so the sequence_id index is created again on
        // the renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_sequence_id` ON `photo` (`sequence_id`)")
        // Checks that every copied sequence_id still refers to an existing sequence row.
        foreignKeyCheck(connection, "photo")
        // Runs last, so the hook sees the finished photo table.
        this.callback.onPostMigrate(connection)
    }
}
