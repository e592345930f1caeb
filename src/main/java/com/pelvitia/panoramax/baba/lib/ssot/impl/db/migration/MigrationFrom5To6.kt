package com.pelvitia.panoramax.baba.lib.ssot.impl.db.migration

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

/**
 * The 5 to 6 auto-migration keeps each photo's file under its new column name.
 */
@RenameColumn(tableName = "photo", fromColumnName = "relative_path", toColumnName = "uri")
internal class MigrationFrom5To6 : AutoMigrationSpec
