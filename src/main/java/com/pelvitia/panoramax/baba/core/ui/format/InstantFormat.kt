/*
 * Formats a kotlinx Instant as a date and time in the device's default zone, using java.time on
 * API 26+ and a fixed pattern below that. It then optionally capitalizes the first character, and
 * a preview renders both variants.
 */
package com.pelvitia.panoramax.baba.core.ui.format

import android.icu.text.SimpleDateFormat
import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

/**
 * Pre-API 26 pattern; 2022-07-07T01:30:20Z on a UTC device gives "07 07 2022 01:30:20".
 */
private const val FORMAT_PATTERN = "dd MM yyyy hh:mm:ss"

@Composable
fun Instant.formatDateTimeMediumMedium(
    isTitle: Boolean = false,
    locale: Locale = Locale.getDefault()
): String {
    // The locale parameter reaches neither formatter; it only affects the capitalization below.
    val dateTimeString =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter =
                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM)
                    .withZone(ZoneId.systemDefault())
            // Rebuilds a java.time Instant from seconds plus nanoseconds so sub-second precision
            // carries over.
            formatter.format(java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()))
        } else {
            @Suppress("SimpleDateFormat")
            val formatter = SimpleDateFormat(FORMAT_PATTERN)
            formatter.format(Date(toEpochMilliseconds()))
        }
    // Only the first character changes, and only when isTitle is set and it is lowercase, so "jul"
    // becomes "Jul" and leading digits stay as they are.
    return dateTimeString.replaceFirstChar {
        if (isTitle && it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}

@Composable
@Preview
private fun InstantFormatPreview() {
    // Shows the same instant without and with capitalization.
    Column {
        Text(
            text = Instant.parse("2022-07-07T01:30:20Z")
                .formatDateTimeMediumMedium()
        )
        Text(
            text = Instant.parse("2022-07-07T01:30:20Z")
                .formatDateTimeMediumMedium(
                    isTitle = true
                )
        )
    }
}
