package com.pelvitia.panoramax.baba.lib.map.impl

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.pelvitia.panoramax.baba.lib.map.impl.component.MapLocalPreview
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapLifecycle
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.rememberMapView
import com.pelvitia.panoramax.baba.lib.map.impl.model.CameraPosition
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapListeners
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapUpdater
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.onNewStyle
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * A composable that hosts a MapView and allows the management of the map using compose.
 * The behavior of the map and map-related UI elements can be controlled using the
 * given [mapStyle], [settings] and [mapState].
 *
 * @param modifier Modifier to be applied to the layout corresponding to the map.
 * To have the map extend to the full screen, use [Modifier.fillMaxSize] modifier
 * @param mapStyle [MapStyle] object holding the URL to JSON style of the map to be drawn
 * @param mapState [MapState] that receives the map once it is ready.
 * @param initCameraPosition provides the [CameraPosition] passed to the map updater.
 */
@Composable
fun MapCompose(
    modifier: Modifier = Modifier,
    mapStyle: MapStyle = MapStyle.LIBERTY,
    mapState: MapState = MapState(),
    initCameraPosition: () -> CameraPosition = { CameraPosition() },
    settings: Settings = Settings(),
    onCameraIdle: ((CameraPosition) -> Unit)? = null,
    onCameraMoveStarted: (() -> Unit)? = null,
    onMapClick: ((MapPoint) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Inspection mode shows a placeholder and creates no MapView.
    if (LocalInspectionMode.current) {
        MapLocalPreview(modifier = modifier)
        return
    }
    val mapView = rememberMapView(mapState.isTextureModifiable)

    // Read through delegates so the single long-lived effect below always sees the latest
    // arguments without restarting.
    val currentMapStyle by rememberUpdatedState(mapStyle)
    val currentInitCameraPosition by rememberUpdatedState(initCameraPosition)
    val currentSettings by rememberUpdatedState(settings)
    val currentContent by rememberUpdatedState(content)
    val currentMapState by rememberUpdatedState(mapState)
    // Lets the map composition share this composition's recomposer and composition locals.
    val parentComposition = rememberCompositionContext()

    Surface(modifier = modifier) {
        AndroidView(factory = { mapView })
    }

    // Kept as one instance whose callbacks are reassigned on every recomposition, so MapUpdater
    // always invokes the latest lambdas.
    val listeners = remember { MapListeners() }
    listeners.onCameraIdle = onCameraIdle
    listeners.onCameraMoveStarted = onCameraMoveStarted
    listeners.onMapClick = onMapClick

    // Runs once per composition. The map must be published to mapState and the initial style
    // loaded before the child composition is built, so map content is never applied to a map
    // without a style.
    LaunchedEffect(Unit) {
        val map = mapView.awaitMap()
        currentMapState.setMap(map)
        map.awaitInitStyle(currentMapStyle.uri)
        val composition = newComposition(mapView, parentComposition, map) {
            // This cast holds because newComposition always creates the composition with a
            // MapApplier.
            val mapApplier = currentComposer.applier as MapApplier
            CompositionLocalProvider {
                // The initial style was loaded above, so onNewStyle runs only when a later
                // mapStyle has a different URI.
                if (map.style?.uri != currentMapStyle.uri) mapApplier.onNewStyle(currentMapStyle)
                MapUpdater(currentInitCameraPosition(), currentSettings, listeners)
                MapLifecycle(mapView, mapApplier)
                currentContent()
            }
        }
        // Suspends until the effect is cancelled, then disposes the map composition in the finally
        // block.
        disposingComposition { composition }
    }
    DisposableEffect(mapView) {
        onDispose {
            // Clears the map from mapState when the view leaves composition, so it no longer holds
            // that map.
            currentMapState.setMap(null)
        }
    }
}

private suspend inline fun disposingComposition(factory: () -> Composition) {
    val composition = factory()
    try {
        awaitCancellation()
    } finally {
        composition.dispose()
    }
}

private fun newComposition(
    mapView: MapView,
    parent: CompositionContext,
    map: MapLibreMap,
    content: @Composable () -> Unit
): Composition =
    Composition(
        MapApplier(map, mapView),
        parent
    ).apply {
        setContent(content)
    }

private suspend inline fun MapView.awaitMap(): MapLibreMap =
    suspendCoroutine { cont ->
        getMapAsync { cont.resume(it) }
    }

private suspend fun MapLibreMap.awaitInitStyle(styleUrl: String) {
    suspendCoroutine<Unit> { cont ->
        setStyle(styleUrl) {
            cont.resume(Unit)
        }
    }
}
