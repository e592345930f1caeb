/*
 * Dims or restores the screen for an Activity by editing its window attributes; any other kind of
 * Context is left untouched.
 */
package com.pelvitia.panoramax.baba.core.ui.extension

import android.app.Activity
import android.content.Context
import android.view.WindowManager

fun Context.setBrightness(lowBrightness: Boolean) {
    when (this) {
        is Activity -> {
            // Setting the field alone does not update the window; the assignment back to
            // window.attributes below applies the change.
            val layoutParams: WindowManager.LayoutParams = window.attributes
            // OFF forces the lowest brightness while low brightness is requested; NONE returns
            // control to the user's system setting.
            layoutParams.screenBrightness =
                if (lowBrightness) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = layoutParams
        }
        else -> {
            // Do nothing
        }
    }
}
