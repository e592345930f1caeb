package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.toLatLng
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.camera.CameraPosition as MapLibreCameraPosition

@Composable
fun rememberMapState(
): MapState {
   // Remembered without keys, so one MapState lasts across recompositions of the caller.
   return remember {
        MapState(
        )
    }
}

private const val ANIMATION_DURATION = 700

/**
 * Holds the map once [com.pelvitia.panoramax.baba.lib.map.impl.MapCompose] has it (null before and
 * after), and moves its camera. [isTextureModifiable] is the texture mode the map view is built with.
 */
class MapState(val isTextureModifiable: Boolean = false) {

    private val mapHolder = mutableStateOf<MapLibreMap?>(null)

    val map: MapLibreMap?
        get() = mapHolder.value

    fun setMap(map: MapLibreMap?) {
        mapHolder.value = map
    }

    /** Padding is left, top, right, bottom in pixels; the point is centred in what it leaves. */
    fun animateCameraNewCenter(point: MapPoint, zoom: Double, padding: IntArray) {
        val map = map ?: return
        val position = MapLibreCameraPosition.Builder(map.cameraPosition)
            .target(point.toLatLng())
            .zoom(zoom)
            .padding(padding.map { it.toDouble() }.toDoubleArray())
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position), ANIMATION_DURATION)
    }

    fun animateCameraNewCenterZoom(point: MapPoint, zoom: Double) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(point.toLatLng(), zoom), ANIMATION_DURATION)
    }

    fun moveCameraNewCenterZoom(point: MapPoint, zoom: Double) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(point.toLatLng(), zoom))
    }
}
