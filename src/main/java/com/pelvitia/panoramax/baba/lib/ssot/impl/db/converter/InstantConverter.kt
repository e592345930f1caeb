/*
 * Lets Room store a kotlinx Instant as its ISO-8601 string form and parse that string back when
 * reading.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

class InstantConverter {

    @TypeConverter
    fun instantToString(instant: Instant?): String? {
        return instant?.toString()
    }

    @TypeConverter
    fun stringToInstant(instantString: String): Instant {
        return Instant.parse(instantString)
    }
}
