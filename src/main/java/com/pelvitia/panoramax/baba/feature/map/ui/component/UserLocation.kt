/*
 * Forwards the tracking flag and both callbacks unchanged to the map library's Location component
 * and adds no state or logic of its own. Changes of tracking or GPS status come back through those
 * callbacks.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.Composable
import com.pelvitia.panoramax.baba.lib.map.impl.component.location.Location

/**
 * The user's dot; the camera follows it while [isLocationTracking].
 */
@Composable
fun UserLocation(
    isLocationTracking: Boolean,
    onCameraTrackingChanged: (Boolean) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
) {
    Location(
        isLocationTracking = isLocationTracking,
        onCameraTrackingChanged = onCameraTrackingChanged,
        onGpsStatusChanged = onGpsStatusChanged,
    )
}
