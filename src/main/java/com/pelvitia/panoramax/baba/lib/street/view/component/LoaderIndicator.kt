/*
 * Shows a small spinner in a 48dp round badge filled with the theme background color, and fades
 * the whole badge in or out whenever visible changes.
 */
package com.pelvitia.panoramax.baba.lib.street.view.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun LoaderIndicator(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the animated wrapper rather than the badge, so placement set
    // by callers also fades with it.
    AnimatedVisibility(
        enter = fadeIn(),
        exit = fadeOut(),
        visible = visible,
        modifier = modifier,
    ) {
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center,
        ) {
            // A 24dp spinner centered in the 48dp badge leaves a 12dp ring of background on each
            // side, since (48 - 24) / 2 = 12.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.5.dp,
            )
        }
    }
}
