/*
 * Ties a VolumeKeyListener to the current Android view for as long as this composable stays in
 * composition. Unhandled volume key presses then reach onVolumeClick.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat

@Composable
fun VolumeHandler(
    onVolumeClick: () -> Unit,
) {
    val view = LocalView.current

    // Keyed on Unit, so registration happens once when this composable enters composition.
    DisposableEffect(Unit) {
        val listener = VolumeKeyListener(onVolumeClick)
        ViewCompat.addOnUnhandledKeyEventListener(view, listener)

        // Removal pairs with the add above, so the view stops calling the listener once this
        // composable leaves.
        onDispose {
            ViewCompat.removeOnUnhandledKeyEventListener(view, listener)
        }
    }
}
