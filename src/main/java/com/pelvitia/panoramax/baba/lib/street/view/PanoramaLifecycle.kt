/*
 * Connects a PLManager to the screen's Android lifecycle in Compose. An observer forwards resume
 * and pause events while the effect is in composition and is removed when it leaves. A second
 * overload serves callers that hold the composer themselves.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tortelio.PLManager

/**
 * Resumes and pauses the panorama's renderer with the screen's lifecycle.
 */
@Composable
fun PanoramaLifecycle(manager: PLManager) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both values, so a new lifecycle or manager removes the old observer and adds a
    // fresh one.
    DisposableEffect(lifecycle, manager) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> manager.onResume()
                Lifecycle.Event.ON_PAUSE -> manager.onPause()
                else -> Unit
            }
        }
        // Adding the observer replays events up to the current state, so a screen that is already
        // resumed resumes the manager at once.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * PanoramaLifecycle for a caller that holds the composer itself (PanoramaViewContent).
 */
@JvmName("panoramaLifecycleWithComposer")
internal fun PanoramaLifecycle(manager: PLManager, composer: Composer, changed: Int) {
    callComposable(composer, changed) { PanoramaLifecycle(manager) }
}
