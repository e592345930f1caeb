/*
 * Lays out a full-width footer for a sequence detail view: a divider sits above a centered button
 * whose icon and label come from the core UI module's string resources. The footer's only behavior
 * is the onClick callback, which goes straight to the Button, so the caller decides what a tap
 * does. A preview renders the footer inside AppTheme with a click that does nothing.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun SequenceDetailFooter(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is added after the caller's modifier, so the column spans the available width
    // and CenterHorizontally centers the button within it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 12.dp height sets the divider's layout slot, not the thickness parameter of its
        // drawn line.
        HorizontalDivider(modifier = Modifier.height(12.dp))

        Button(
            onClick = onClick,

            ) {
            // spacedBy(12.dp) puts a fixed gap between the icon and the label, and
            // CenterVertically lines them up on one row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The icon and the text use separate strings, so the icon has its own
                // accessibility description alongside the visible label.
                Icon(
                    imageVector = Icons.Default.RemoveRedEye,
                    contentDescription =
                        stringResource(com.pelvitia.panoramax.baba.core.ui.R.string.sequence_detail_footer_cta_a11y),
                )
                Text(
                    text = stringResource(com.pelvitia.panoramax.baba.core.ui.R.string.sequence_detail_footer_cta),
                )
            }
        }
    }
}

@Composable
@PreviewPanoramaxComposer
private fun SequenceDetailFooterPreview() {
    AppTheme {
        SequenceDetailFooter(onClick = {})
    }
}
