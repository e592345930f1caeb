/*
 * Draws a round icon button showing the forward-arrow vector drawable, coloured from the theme's
 * background and onBackground colours, and passes each tap to the caller's onClick.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewFontScale

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun IconDirectionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container takes the screen's background colour rather than the default button colours,
    // so the button blends into the surface behind it.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
        ),
    ) {
        // Every instance gets the same fixed description, whatever action the caller attaches.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_forward),
            contentDescription = "Icon",
        )
    }
}

/**
 * Renders the button inside AppTheme at several font scales, with a no-op click handler.
 */
@PreviewFontScale
@Composable
private fun IconDirectionButtonPreview() {
    AppTheme {
        IconDirectionButton(
            onClick = {},
        )
    }
}
