/*
 * Converts camera positions between the app model and the MapLibre type, in both directions.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.extension

import com.pelvitia.panoramax.baba.lib.map.impl.model.CameraPosition
import com.pelvitia.panoramax.baba.lib.map.impl.model.toLatLng
import com.pelvitia.panoramax.baba.lib.map.impl.model.toMapPoint

import org.maplibre.android.camera.CameraPosition as MapLibreCameraPosition

/**
 * Only non-null fields are set, so any null field keeps the builder's default value.
 */
internal fun CameraPosition.toMapLibre(): MapLibreCameraPosition = with(MapLibreCameraPosition.Builder()) {
        target?.let { target(it.toLatLng()) }
        zoom?.let { zoom(it) }
        tilt?.let { tilt(it) }
        bearing?.let { bearing(it) }
        // Padding becomes an array here, and toModel turns it back into a list.
        padding?.let { padding(it.toDoubleArray()) }
        build()
    }

internal fun MapLibreCameraPosition.toModel() = CameraPosition(
    target = target?.toMapPoint(),
    zoom = zoom,
    tilt = tilt,
    bearing = bearing,
    padding = padding?.toList(),
)
