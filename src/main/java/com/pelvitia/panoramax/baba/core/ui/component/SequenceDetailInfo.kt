/*
 * Shows a sequence's name, creation date and photo count stacked in a left-aligned column. The
 * name takes a single headline line, and the date and count are each passed with an icon to
 * IconText. The date text comes from formatDateTimeMediumMedium on the Instant, and the count is
 * shown as plain digits. The preview feeds it the current time and four photos.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.format.formatDateTimeMediumMedium
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@Composable
fun SequenceDetailInfo(
    name: String,
    createDate: Instant,
    numberOfPhoto: Int,
    modifier: Modifier = Modifier,
) {
    // spacedBy(4.dp) puts 4dp between neighbouring children only, not before the first or after
    // the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Long names are cut to one line ending in an ellipsis, so the headline never grows taller
        // than one line.
        Text(
            text = name,
            style = MaterialTheme.typography.headlineMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        IconText(
            icon = Icons.Outlined.DateRange,
            text = createDate.formatDateTimeMediumMedium(true)
        )
        IconText(
            icon = Icons.Outlined.PhotoCamera,
            text = numberOfPhoto.toString(),
        )
    }
}

@AppPreview
@Composable
private fun SequenceDetailInfoPreview() {
    AppTheme {
        // Clock.System.now() makes the previewed date differ on every render.
        SequenceDetailInfo(
            name = "Name",
            createDate = Clock.System.now(),
            numberOfPhoto = 4,
        )
    }
}
