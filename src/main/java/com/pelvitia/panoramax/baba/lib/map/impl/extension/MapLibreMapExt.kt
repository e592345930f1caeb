package com.pelvitia.panoramax.baba.lib.map.impl.extension

import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.maps.MapLibreMap

/**
 * Reads cameraMode only when the location component is activated, otherwise returns false.
 */
val MapLibreMap.isCameraModeTracking: Boolean
    get() {
        // Map tracking mode is considered enabled if:
        // - the [LocationComponent] is activated (therefore the device's location available for the [MapView])
        // - CameraMode.TRACKING starts from 24
        return locationComponent.isLocationComponentActivated &&
                locationComponent.cameraMode >= CameraMode.TRACKING
    }
