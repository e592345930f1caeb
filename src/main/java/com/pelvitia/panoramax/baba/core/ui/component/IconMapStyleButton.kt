package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Displays an icon-based button for selecting a map style.
 *
 * The container color is set to `MaterialTheme.colorScheme.background`.
 *
 * @param onClick called when this button is clicked
 * @param modifier the [Modifier] to be applied to this button
 */
@Composable
fun IconMapStyleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the container color is overridden; content and disabled colors keep their
    // IconButtonDefaults values, and the background color is used without changing its alpha.
    val iColors = IconButtonDefaults.iconButtonColors(
        containerColor = MaterialTheme.colorScheme.background
    )
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = iColors,
    ) {
        Icon(Icons.Filled.Layers, contentDescription = "Map Style", tint = MaterialTheme.colorScheme.onSurface)
    }
}

@Preview
@Composable
private fun IconMapStyleButtonPreview() {
    // AppTheme supplies the colorScheme read above, so the preview shows the app's background and
    // onSurface colors rather than the defaults.
    AppTheme {
        IconMapStyleButton(onClick = {})
    }
}
