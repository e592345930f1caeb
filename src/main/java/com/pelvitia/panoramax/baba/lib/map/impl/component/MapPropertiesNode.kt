/*
 * Binds a MapLibre map to the library's own camera, listener and settings models. Once listeners
 * attach, it forwards camera-idle events, gesture-started camera moves and map clicks to the
 * supplied callbacks, converting MapLibre types to model types. Removal detaches the same listener
 * instances. When the source attaches, it caps zoom, moves the camera to the stored position and
 * applies the stored UI settings, which onUpdateSettings can replace later.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode
import com.pelvitia.panoramax.baba.lib.map.impl.model.CameraPosition
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapListeners
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.model.toLatLng
import com.pelvitia.panoramax.baba.lib.map.impl.extension.toModel

import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.camera.CameraPosition as MapLibreCameraPosition

internal class MapPropertiesNode(
    val map: MapLibreMap,
    var cameraPosition: CameraPosition,
    mapListeners: MapListeners,
    var settings: Settings,
    onCameraMoveFinished: (CameraPosition) -> Unit
) : MapNode {

    /**
     * Reads the map's live camera at idle time, not the stored cameraPosition. The required
     * onCameraMoveFinished callback runs before the optional onCameraIdle.
     */
    private val onCameraIdleListener = MapLibreMap.OnCameraIdleListener {
        val position = map.cameraPosition.toModel()
        onCameraMoveFinished.invoke(position)
        mapListeners.onCameraIdle?.invoke(position)
    }

    private val onCameraMoveStartedListener = MapLibreMap.OnCameraMoveStartedListener {
        // Only moves whose reason is REASON_API_GESTURE are forwarded, so programmatic moves such
        // as the one in onAttachedSource do not trigger onCameraMoveStarted.
        if (it == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
            mapListeners.onCameraMoveStarted?.invoke()
        }
    }

    private val onMapClickListener = MapLibreMap.OnMapClickListener { point ->
        mapListeners.onMapClick?.invoke(MapPoint(point.latitude, point.longitude))
        // Returning true marks the click as consumed by this listener.
        return@OnMapClickListener true
    }


    override fun onAttachedListener() {
        // These listeners are stored in fields, so onRemovedListener can remove the exact
        // instances added here.
        map.addOnCameraIdleListener(onCameraIdleListener)
        map.addOnCameraMoveStartedListener(onCameraMoveStartedListener)
        map.addOnMapClickListener(onMapClickListener)
    }

    override fun onAttachedSource() {
        map.setMaxZoomPreference(20.0)
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                MapLibreCameraPosition.Builder().apply {
                    // Null fields are never set on the builder, so that property keeps the
                    // builder's default.
                    cameraPosition.target?.let { target(it.toLatLng()) }
                    cameraPosition.zoom?.let { zoom(it) }
                    cameraPosition.tilt?.let { tilt(it) }
                    cameraPosition.bearing?.let { bearing(it) }
                    cameraPosition.padding?.let { padding(it.toDoubleArray()) }
                }.build()
            )
        )
        // Reapplies the last stored settings, so updates made before attachment are kept.
        onUpdateSettings(settings = settings)
    }

    override fun onRemovedListener() {
        map.removeOnCameraIdleListener(onCameraIdleListener)
        map.removeOnCameraMoveStartedListener(onCameraMoveStartedListener)
        map.removeOnMapClickListener(onMapClickListener)
    }

    fun onUpdateSettings(settings: Settings) {
        // Stored so a later onAttachedSource applies these settings rather than the constructor's.
        this.settings = settings
        map.uiSettings.apply {
            isScrollGesturesEnabled = settings.isScrollGesturesEnabled
            isRotateGesturesEnabled = settings.isRotateGesturesEnabled
            isTiltGesturesEnabled = settings.isTiltGesturesEnabled
            isZoomGesturesEnabled = settings.isZoomGesturesEnabled
            isDoubleTapGesturesEnabled = settings.isDoubleTapGesturesEnabled
            isQuickZoomGesturesEnabled = settings.isQuickZoomGesturesEnabled
            isCompassEnabled = settings.isCompassEnabled
            isLogoEnabled = settings.isLogoEnabled
            isAttributionEnabled = settings.isAttributionEnabled
        }
    }

}
