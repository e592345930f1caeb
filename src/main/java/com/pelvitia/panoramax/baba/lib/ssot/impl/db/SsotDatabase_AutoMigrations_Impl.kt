/*
 * Carries out the schema steps that Room's auto-migrations need between versions. One Migration
 * subclass serves every registered step, and migrationId tells the steps apart. Each branch of
 * migrate runs plain SQL on the connection it is given: it adds columns to photo, creates the
 * remote cache tables, rebuilds sequence and photo with new constraints, or repairs photo dates.
 * The start version, end version and migrationId given to each instance must match the branch that
 * is meant to run.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import androidx.sqlite.execSQL

// One class serves several auto-migrations; migrationId selects which one runs.
internal class SsotDatabase_AutoMigrations_Impl(
    startVersion: Int,
    endVersion: Int,
    val migrationId: Int
) : Migration(startVersion, endVersion) {
    /**
     * Dispatches on migrationId. 0 is registered for 1→2, 1 for 2→3, 3 for 3→4 and 2 for 7→8; 4 (4→5) falls
     * to the else branch.
     */
    override fun migrate(connection: SQLiteConnection) {
        when(migrationId) {
            0 -> {
                // Existing photos get direction 0. SQLite does not let a NOT NULL column be added
                // without a default.
                connection.execSQL("ALTER TABLE `photo` ADD COLUMN `direction` REAL NOT NULL DEFAULT 0")
            }
            1 -> {
                // Existing photos become NOT_SUBMITTED, the same default the current photo table
                // declares.
                connection.execSQL("ALTER TABLE `photo` ADD COLUMN `publish_status` TEXT NOT NULL DEFAULT 'NOT_SUBMITTED'")
            }
            2 -> {
                // Same definitions as in createAllTables, so a migrated database and a fresh one
                // hold the same remote cache tables. IF NOT EXISTS lets this step run on a
                // database that already has them.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_sequence` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `first_photo_taken_at` TEXT NOT NULL, `photo_thumb_uri` TEXT NOT NULL, `total_photos` INTEGER NOT NULL, `visio_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`query` TEXT NOT NULL, `next_key` TEXT, PRIMARY KEY(`query`))")
            }
            3 -> {
                // SQLite cannot change columns or constraints in place, so each table is rebuilt:
                // rename, create the new shape, copy rows, then drop the old table.
                connection.execSQL("ALTER TABLE `sequence` RENAME TO `sequence_old`")
                // id becomes an explicit primary key and create_date gains its default. This
                // CREATE has no IF NOT EXISTS, so it relies on the rename having freed the name.
                connection.execSQL("CREATE TABLE `sequence`\n (`id` TEXT PRIMARY KEY NOT NULL, \n `collection_id` TEXT, \n `name` TEXT NOT NULL, \n `create_date` TEXT NOT NULL DEFAULT '2025-01-01T00:00:00+00:00', \n `publish_status` TEXT NOT NULL\n )")
                // create_date is not copied, so every migrated sequence row takes the column
                // default.
                connection.execSQL("INSERT INTO `sequence` \n(`id`,\n `collection_id`,\n `name`,\n `publish_status`\n) SELECT `id`,`collection_id`,`name`,`publish_status` FROM `sequence_old`")
                // The old table is dropped only after its rows are in the new one.
                connection.execSQL("DROP TABLE sequence_old")
                // photo is rebuilt after sequence, so the foreign key of the new photo table
                // refers to the rebuilt sequence table.
                connection.execSQL("ALTER TABLE `photo` RENAME TO `photo_old`")
                // The index keeps its name when its table is renamed. It must be dropped before
                // the same name can be created on the new table.
                connection.execSQL("DROP INDEX `index_photo_sequence_id`")
                // The new photo table adds a foreign key with ON DELETE CASCADE, so deleting a
                // sequence also deletes its photos.
                connection.execSQL("CREATE TABLE `photo`\n (`id` TEXT PRIMARY KEY NOT NULL, \n `sequence_id` TEXT NOT NULL, \n `relative_path` TEXT NOT NULL, \n `latitude` REAL, \n `longitude` REAL, \n `direction` REAL NOT NULL DEFAULT 0, \n `create_date` TEXT NOT NULL, \n `publish_status` TEXT NOT NULL DEFAULT 'NOT_SUBMITTED',\n FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n )")
                // Recreated under the name the current schema uses, before the rows are copied in.
                connection.execSQL("CREATE INDEX `index_photo_sequence_id` ON `photo` (`sequence_id`)")
                // The column keeps the name relative_path at this step. The 5 to 6 step renames it
                // to uri.
                connection.execSQL("INSERT INTO `photo`\n(`id`,\n `sequence_id`,\n `relative_path`,\n `latitude`,\n `longitude`,\n `direction`,\n `create_date`,\n `publish_status`\n) SELECT `id`,`sequence_id`,`relative_path`,`latitude`,`longitude`,`direction`,`create_date`,`publish_status` FROM `photo_old`")
                connection.execSQL("DROP TABLE `photo_old`")
                // Dropping and recreating leaves this table with exactly the definition below, and
                // with no rows.
                connection.execSQL("                    DROP TABLE `UpdatePhotoLocationEntity`")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UpdatePhotoLocationEntity`\n(`id` TEXT NOT NULL,\n`latitude` REAL NOT NULL,\n `longitude` REAL NOT NULL,\n  PRIMARY KEY(`id`)\n  )")
            }
            else -> {
                // Replaces create_date values stored as 0.0 with a fixed ISO-8601 timestamp, so
                // they can be parsed as an Instant when read.
                connection.execSQL("UPDATE `photo` SET `create_date` = '2025-01-01T00:00:00+00:00' WHERE `create_date` = 0.0")
            }
        }
    }
}
