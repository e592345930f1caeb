/*
 * Draws a full-width band tinted with the theme's scrim color at 30% alpha and sized to the status
 * bar inset, with a themed preview.
 */
package com.pelvitia.panoramax.baba.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun StatusBarScrim(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.30f),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box sets no height, so this spacer's status bar padding gives the scrim its height;
        // without it the band collapses to zero.
        Spacer(Modifier.statusBarsPadding())
    }
}

@Preview(name = "StatusBarScrim")
@Composable
private fun StatusBarScrimPreview() {
    // AppTheme supplies the colorScheme that the scrim color reads.
    AppTheme {
        StatusBarScrim()
    }
}
