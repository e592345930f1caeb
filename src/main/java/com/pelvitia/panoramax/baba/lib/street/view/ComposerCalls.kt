/*
 * Lets code that holds a Composer and its changed flags call composables directly. It does so by
 * casting a composable lambda to a function that takes the composer and the flags. AndroidView
 * uses this to reach Compose's AndroidView.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Runs a composable with a composer held by the caller, as a compiled composable lambda is run.
 */
internal fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    // Unchecked: the call works only while a no-argument composable lambda takes a composer and a
    // changed int. Any other shape fails at the call.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * AndroidView for a caller that holds the composer itself (PanoramaViewContent). A null
 * modifier or update takes AndroidView's default.
 */
internal fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier?,
    update: ((T) -> Unit)?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) {
    callComposable(composer, changed) {
        // The composer and the changed flags of this overload are forwarded, and default is not
        // used.
        androidx.compose.ui.viewinterop.AndroidView(factory, modifier ?: Modifier, update ?: {})
    }
}
