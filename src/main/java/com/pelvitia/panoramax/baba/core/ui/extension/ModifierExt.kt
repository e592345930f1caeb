/*
 * Modifier helpers: conditional appends one of two modifiers depending on a flag, and
 * navigationBarsPaddingEnd uses it to add navigation-bar inset padding only in landscape.
 */
package com.pelvitia.panoramax.baba.core.ui.extension

import android.content.res.Configuration
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration

fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier,
    ifFalse: Modifier? = null
): Modifier {
    // With condition false and no ifFalse, the receiver is returned as is, so chains never break.
    return if (condition) this.then(ifTrue) else ifFalse?.let { this.then(it) } ?: this
}

/**
 * composed lets the configuration CompositionLocal be read at each use site.
 */
fun Modifier.navigationBarsPaddingEnd(): Modifier = composed {
    val orientationLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    conditional(orientationLandscape, navigationBarsPadding())
}
