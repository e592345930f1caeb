/*
 * Renders an empty placeholder clipped to the Material card shape, with a shimmering
 * surfaceContainerHighest fill.
 */
package com.pelvitia.panoramax.baba.core.ui.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.valentinilk.shimmer.shimmer

/**
 * Shimmer loading placeholder with a card-like shape.
 *
 * @param modifier Optional modifier (apply size constraints here)
 */
@Composable
fun CardLoading(
    modifier: Modifier = Modifier,
) {
    // The clip comes before shimmer and background so that both the animation and the fill stay
    // inside the card's rounded corners. The caller's size modifier is applied ahead of the clip.
    Box(
        modifier =
            modifier
                .clip(CardDefaults.shape)
                .shimmer()
                .background(
                    color =
                        MaterialTheme.colorScheme.surfaceContainerHighest,
                ),
    )
}

@ThemePreviews
@Composable
private fun CardLoadingPreview() {
    AppTheme {
        CardLoading()
    }
}
