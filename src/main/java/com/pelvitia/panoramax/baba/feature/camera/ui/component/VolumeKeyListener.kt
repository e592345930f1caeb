/*
 * Handles key events that no view consumed. It turns volume up or down presses into a single
 * callback and swallows those keys.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat

class VolumeKeyListener(
    private val onVolumeClick: () -> Unit,
) : ViewCompat.OnUnhandledKeyEventListenerCompat {
    override fun onUnhandledKeyEvent(
        v: View,
        event: KeyEvent,
    ): Boolean {
        // Returning false lets every non-volume key continue through normal handling.
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false
        }
        // Only the first press triggers the action; the key stays consumed while held
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            onVolumeClick()
        }
        // True is returned for down, repeat and up events of both volume keys alike.
        return true
    }
}
