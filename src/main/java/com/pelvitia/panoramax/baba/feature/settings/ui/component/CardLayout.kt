/*
 * Lays out a clickable settings card as a single row: a leading slot, a content slot, and a
 * right-pointing arrow pinned to the far end. A preview shows it inside the app theme.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun CardLayout(
    start: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is the click target, and the caller's modifier applies to the card, not to
    // the inner row.
    Card(
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            start()
            content()
            // The weighted spacer takes all leftover width, so the arrow stays at the trailing
            // edge however short the content is.
            Spacer(Modifier.weight(1f))
            // A null content description gives accessibility services no label for this arrow.
            Icon(
                Icons.AutoMirrored.Filled.ArrowRight,
                null,
            )
        }
    }
}

@Preview
@Composable
private fun CardLayoutPreview() {
    AppTheme {
        CardLayout(
            start = { Text("Start") },
            content = { Text("Content") },
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}
