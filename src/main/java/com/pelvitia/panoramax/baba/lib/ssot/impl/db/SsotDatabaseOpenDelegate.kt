/*
 * Gives Room the schema of the current version. createAllTables builds the four tables and the
 * photo index on a fresh database, and dropAllTables removes them. onValidateSchema checks an
 * existing or migrated database against the column lists in EXPECTED_COLUMNS. onOpen runs on every
 * open: it turns foreign keys on, then starts the invalidation tracker of the database it was
 * given. The table definitions here must agree with what the migrations produce, because a
 * migrated database is checked against the same column lists.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, checks and opens the schema of version [SSOT_DATABASE_VERSION]: the tables the
 * migrations lead to and the DAOs read and write.
 */
internal class SsotDatabaseOpenDelegate(
    private val database: SsotDatabase_Impl,
) : RoomOpenDelegate(SSOT_DATABASE_VERSION, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // A sequence row inserted without create_date gets a fixed ISO-8601 default timestamp.
        // Migration 3 gives the same text to the sequence rows it copies.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sequence` (`id` TEXT NOT NULL, `collection_id` TEXT, `name` TEXT NOT NULL, `create_date` TEXT NOT NULL DEFAULT '2025-01-01T00:00:00+00:00', `publish_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // While foreign keys are on, each photo must name an existing sequence row, and the
        // cascade removes a sequence's photos with it. The defaults for direction and
        // publish_status match the ones the auto-migrations add.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` TEXT NOT NULL, `sequence_id` TEXT NOT NULL, `uri` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `direction` REAL NOT NULL DEFAULT 0, `create_date` TEXT NOT NULL, `publish_status` TEXT NOT NULL DEFAULT 'NOT_SUBMITTED', PRIMARY KEY(`id`), FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column, so finding a sequence's photos and the cascade delete
        // need not scan the whole photo table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_sequence_id` ON `photo` (`sequence_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_sequence` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `first_photo_taken_at` TEXT NOT NULL, `photo_thumb_uri` TEXT NOT NULL, `total_photos` INTEGER NOT NULL, `visio_status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // One row per query key. A null next_key means that query has no further page.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`query` TEXT NOT NULL, `next_key` TEXT, PRIMARY KEY(`query`))")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // photo is dropped before sequence, the table its foreign key references.
        connection.execSQL("DROP TABLE IF EXISTS `photo`")
        connection.execSQL("DROP TABLE IF EXISTS `sequence`")
        connection.execSQL("DROP TABLE IF EXISTS `remote_sequence`")
        connection.execSQL("DROP TABLE IF EXISTS `remote_keys`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Deleting a sequence deletes its photos through the foreign key.
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before the migrations run.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Each table must hold at least the columns the DAOs name.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Only the presence of each column is checked. Types, nullability, defaults, keys and
        // extra columns are not compared, so a table with additional columns still passes. The
        // first table that lacks a column stops the loop.
        for ((table, columns) in EXPECTED_COLUMNS) {
            // Columns are keyed by name. A table that does not exist yields no columns, so all its
            // expected columns are reported missing.
            val found = TableInfo.read(connection, table).columns.keys
            val missing = columns.filterNot { it in found }
            if (missing.isNotEmpty()) {
                // Example: a photo table without direction gives "photo: missing columns
                // [direction], found [...]", and Room then refuses to open the database.
                return ValidationResult(false, "$table: missing columns $missing, found $found")
            }
        }
        return ValidationResult(true, null)
    }

    private companion object {
        /**
         * Passed to Room as both the identity hash and the legacy hash. Room compares it with the
         * hash stored in the database.
         */
        const val IDENTITY_HASH = "5c1e0b7a9d2f4e3c8a6b1d0f7e2c9a48"

        /**
         * The column names of each table as createAllTables builds them. A column added there must
         * also be listed here.
         */
        val EXPECTED_COLUMNS = mapOf(
            "sequence" to listOf("id", "collection_id", "name", "create_date", "publish_status"),
            "photo" to listOf("id", "sequence_id", "uri", "latitude", "longitude", "direction", "create_date", "publish_status"),
            "remote_sequence" to listOf("id", "name", "first_photo_taken_at", "photo_thumb_uri", "total_photos", "visio_status"),
            "remote_keys" to listOf("query", "next_key"),
        )
    }
}

/**
 * Room migrates any lower stored version up to this one before the database is used.
 */
internal const val SSOT_DATABASE_VERSION = 8
