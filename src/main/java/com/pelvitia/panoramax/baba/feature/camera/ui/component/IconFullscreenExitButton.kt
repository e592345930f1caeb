/*
 * Draws a round icon button with the exit-fullscreen glyph that calls the caller's onClick when
 * tapped. It sits on a translucent scrim-coloured background with a fixed white icon, so it stays
 * visible over any background in both light and dark themes.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun IconFullscreenExitButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
  // The container uses the theme's scrim colour at 30% alpha. Its hue follows the active colour
  // scheme, and whatever lies behind the button still shows through.
  IconButton(
      onClick = onClick,
      modifier = modifier,
      colors =
          IconButtonDefaults.iconButtonColors(
              containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
          ),
  ) {
    // The tint is fixed white rather than taken from the theme, so it contrasts with the darkened
    // container either way. The glyph is held at 24dp whatever modifier the button gets.
    Icon(
        imageVector = Icons.Default.FullscreenExit,
        contentDescription = "Fullscreen",
        modifier = Modifier.size(24.dp),
        tint = Color.White,
    )
  }
}

/**
 * Renders the button inside AppTheme once in light and once in dark mode, with a no-op click.
 */
@Composable
@PreviewLightDark
private fun IconFullscreenExitButtonPreview() {
  AppTheme { IconFullscreenExitButton(onClick = {}) }
}
