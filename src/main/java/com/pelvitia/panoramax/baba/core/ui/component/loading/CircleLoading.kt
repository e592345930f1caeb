/*
 * Renders an empty circular placeholder whose shimmering fill uses the theme's
 * surfaceContainerHighest color, with its size set by the caller.
 */
package com.pelvitia.panoramax.baba.core.ui.component.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.valentinilk.shimmer.shimmer

/**
 * Shimmer loading placeholder with a circular shape.
 */
@Composable
fun CircleLoading(
    modifier: Modifier = Modifier,
) {
    // CircleShape rounds the corners by half the shorter side, so a square size gives a true
    // circle while unequal sides give a pill. The clip precedes shimmer and background so that
    // neither draws outside the shape.
    Box(
        modifier =
            modifier
                .clip(shape = CircleShape)
                .shimmer()
                .background(
                    color =
                        MaterialTheme.colorScheme.surfaceContainerHighest,
                ),
    )
}

@ThemePreviews
@Composable
private fun CircleLoadingPreview() {
    AppTheme {
        CircleLoading()
    }
}
