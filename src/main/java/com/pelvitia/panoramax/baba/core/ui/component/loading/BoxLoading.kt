/*
 * Renders an empty rectangular placeholder: the caller's modifier sets its size, then shimmer
 * animates a fill in the theme's surfaceContainerHighest color.
 */
package com.pelvitia.panoramax.baba.core.ui.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.valentinilk.shimmer.shimmer

/**
 * Generic shimmer loading placeholder box.
 *
 * A plain box with shimmer animation and no clipping.
 */
@Composable
fun BoxLoading(
    modifier: Modifier = Modifier,
) {
    // The box has no children, so its size comes only from the caller's modifier and the incoming
    // constraints.
    Box(
        modifier =
            modifier
                .shimmer()
                .background(
                    color =
                        MaterialTheme.colorScheme.surfaceContainerHighest,
                ),
    )
}

@ThemePreviews
@Composable
private fun BoxLoadingPreview() {
    AppTheme {
        BoxLoading()
    }
}
