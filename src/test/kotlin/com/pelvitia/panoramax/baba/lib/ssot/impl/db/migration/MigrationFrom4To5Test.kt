/*
 * Runs MIGRATION_4_5 on a bare in-memory SQLite connection whose photo table has only id and
 * create_date. One row holds a zero date and one holds an ISO timestamp. The zero must become a
 * fixed parsable timestamp, and the other value must stay as it was.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.migration

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationFrom4To5Test {
    @Test
    fun `a zero create date becomes a parsable timestamp and others stay`() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE `photo` (`id` TEXT NOT NULL, `create_date` TEXT, PRIMARY KEY(`id`))")
        // create_date has TEXT affinity, so SQLite stores the number 0.0 from row a as the text
        // 0.0.
        connection.execSQL("INSERT INTO `photo` VALUES ('a', 0.0), ('b', '2024-05-01T10:00:00+00:00')")

        MIGRATION_4_5.migrate(connection)

        // Sorting by id gives row a's date first and row b's date second.
        val dates = connection.prepare("SELECT `create_date` FROM `photo` ORDER BY `id`").use { statement ->
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
        assertEquals(listOf("2025-01-01T00:00:00+00:00", "2024-05-01T10:00:00+00:00"), dates)
        connection.close()
    }
}
