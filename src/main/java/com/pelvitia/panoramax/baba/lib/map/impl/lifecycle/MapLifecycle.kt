/*
 * Ties a MapLibre MapView and a MapApplier to the Android lifecycle from Compose. rememberMapView
 * creates the view once, and MapLifecycle registers two lifecycle observers and a memory callback
 * that stay in place while the context, lifecycle and view are unchanged. The view's observer
 * passes start, resume, pause and stop on to the MapView. The applier's observer acts only on
 * resume and pause. When MapLifecycle leaves the composition, the applier is destroyed first, then
 * the view's children are removed and the view is destroyed.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.lifecycle

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.onLifecycleDestroy
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.onLifecyclePause
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.onLifecycleResume
import org.maplibre.android.MapLibre
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView

@Suppress("ktlint:standard:function-name")
@Composable
internal fun rememberMapView(isTextureModifiable: Boolean): MapView {
    val context = LocalContext.current

    // Initializes MapLibre, then creates the MapView once, with the texture mode taken
    // from the given flag.
    MapLibre.getInstance(context)
    // remember has no keys, so a later change to isTextureModifiable or to the context does not
    // rebuild the view; the first MapView is kept.
    return remember {
        MapView(
            context,
            MapLibreMapOptions
                .createFromAttributes(context)
                .textureMode(isTextureModifiable),
        )
    }
}

@Suppress("ktlint:standard:function-name")
@Composable
internal fun MapLifecycle(
    mapView: MapView,
    mapApplier: MapApplier,
) {
    val context = LocalContext.current

    // Handles Activity lifecycle (ON_CREATE, ON_RESUME, ...)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on context, lifecycle and mapView, so a change to any of them unregisters the old
    // observers and callback and registers new ones against the new values.
    DisposableEffect(context, lifecycle, mapView) {
        val mapViewLifecycleObserver = mapView.lifecycleObserver()
        val mapLifecycleObserver = mapApplier.lifecycleObserver()
        val callbacks = mapView.componentCallbacks2()
        // LifecycleRegistry replays the missed events to an observer added late, so attaching
        // while RESUMED makes the view observer call onStart and then onResume at once.
        lifecycle.addObserver(mapLifecycleObserver)
        lifecycle.addObserver(mapViewLifecycleObserver)
        context.registerComponentCallbacks(callbacks)

        onDispose {
            lifecycle.removeObserver(mapLifecycleObserver)
            lifecycle.removeObserver(mapViewLifecycleObserver)
            context.unregisterComponentCallbacks(callbacks)
        }
    }

    // The Unit key means this dispose runs only when MapLifecycle leaves the composition, not when
    // the effect above restarts, so the view is destroyed once.
    DisposableEffect(Unit) {
        onDispose {
            // The observers ignore ON_DESTROY, so this dispose is the only place where the applier
            // and the view are destroyed.
            mapApplier.onLifecycleDestroy()
            mapView.apply {
                // MapView.onDestroy() does not remove any child views (like foreground views)
                removeAllViews()
                onDestroy()
            }
        }
    }
}

private fun MapApplier.lifecycleObserver() =
    object : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Do nothing.
                }
                Lifecycle.Event.ON_START -> {
                    // Do nothing.
                }
                Lifecycle.Event.ON_RESUME -> {
                    onLifecycleResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    // Running map transitions are cancelled before the applier's pause hook runs.
                    map.cancelTransitions()
                    onLifecyclePause()
                }
                Lifecycle.Event.ON_STOP -> {
                    // Do nothing.
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Do nothing.
                }
                // Registries do not dispatch ON_ANY as an event, so this branch only makes the
                // when exhaustive, and reaching it throws IllegalStateException.
                Lifecycle.Event.ON_ANY -> error("event unknown")
            }
        }
    }

private fun MapView.lifecycleObserver() =
    object : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // ON_CREATE and ON_DESTROY are skipped, and onDestroy is instead called from
            // MapLifecycle's dispose.
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Do nothing.
                }
                Lifecycle.Event.ON_START -> {
                    onStart()
                }
                Lifecycle.Event.ON_RESUME -> {
                    onResume()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    onPause()
                }
                Lifecycle.Event.ON_STOP -> {
                    onStop()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Do nothing.
                }
                Lifecycle.Event.ON_ANY -> error("event unknown")
            }
        }
    }

/**
 * Returns a piece of memory back to the system, according to its interpretation on [MapView.onLowMemory]
 */

private fun MapView.componentCallbacks2(): ComponentCallbacks2 =
    object : ComponentCallbacks2 {
        override fun onConfigurationChanged(config: Configuration) {
            // Do nothing.
        }

        @Suppress("DEPRECATION")
        override fun onLowMemory() {
            // The label is needed because a bare onLowMemory() would call this object's own method
            // and recurse.
            this@componentCallbacks2.onLowMemory()
        }

        @Suppress("DEPRECATION")
        override fun onTrimMemory(level: Int) {
            // For example, TRIM_MEMORY_RUNNING_CRITICAL calls onLowMemory, while
            // TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_RUNNING_MODERATE does nothing.
            when (level) {
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
                ->
                    this@componentCallbacks2.onLowMemory()
                else -> Unit
            }
        }
    }
