/*
 * Holds the screen awake while KeepScreenOn stays in the composition, using the hosting view's
 * keepScreenOn flag.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun KeepScreenOn() {
    val currentView = LocalView.current
    // The Unit key runs this effect once on entry, and onDispose clears the flag when the
    // composable leaves.
    DisposableEffect(Unit) {
        currentView.keepScreenOn = true
        onDispose {
            currentView.keepScreenOn = false
        }
    }
}

@PreviewLightDark
@Composable
private fun KeepScreenOnPreview() {
    AppTheme {
    }
}
