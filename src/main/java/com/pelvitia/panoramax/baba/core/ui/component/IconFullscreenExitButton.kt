package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * A button designed to exit the fullscreen viewing mode.
 *
 * The container uses the scrim color of the material theme with a transparency level of 30%.
 *
 * @param onClick called when this button is clicked
 * @param modifier the [Modifier] to be applied to this button
 */
@Composable
fun IconFullscreenExitButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // copy changes only the alpha, so the scrim hue stays while whatever lies behind the button
    // shows through; other colors keep their IconButtonDefaults values.
    val iColors = IconButtonDefaults.iconButtonColors(
        containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f)
    )
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = iColors,
    ) {
        // The explicit tint takes precedence over the content color that iColors supplies, so the
        // glyph is always drawn in onSurface.
        Icon(Icons.Filled.FullscreenExit, contentDescription = "Exit Fullscreen", tint = MaterialTheme.colorScheme.onSurface)
    }
}

@Preview
@Composable
private fun IconFullscreenExitButtonPreview() {
    AppTheme {
        IconFullscreenExitButton(onClick = {})
    }
}
