/*
 * Inserts a LocationNode, built from the applier's map view context and map, into the MapApplier
 * node tree and keeps it in step with the arguments. Every argument except isLocationTracking is
 * keyed, so changing one replaces the node, while a tracking change goes to the live node. The
 * camera-tracking callback is adapted from a camera-mode integer to a Boolean.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import org.maplibre.android.location.modes.CameraMode

@Composable
fun Location(
    distanceBetweenLocationsInMeter: Int = 10,
    isLocationTracking: Boolean = true,
    locationMode: LocationMode = LocationMode.Normal(),
    pulseEnabled: Boolean = true,
    zIndex: Int? = null,
    onPositionChange: ((Location) -> Unit)? = null,
    onCameraTrackingChanged: ((Boolean) -> Unit)? = null,
    onCompassChanged: ((Float) -> Unit)? = null,
    onGpsStatusChanged: ((Boolean) -> Unit)? = null,
) {
    // The cast throws ClassCastException when this composable runs inside content whose applier is
    // not a MapApplier.
    val mapApplier = currentComposer.applier as MapApplier
    // Compose calls the factory only when it first inserts the node. A change to any other setting
    // replaces the node through key; isLocationTracking reaches the existing node through update.
    val factory = remember(
        mapApplier,
        distanceBetweenLocationsInMeter,
        isLocationTracking,
        locationMode,
        pulseEnabled,
        zIndex,
        onCameraTrackingChanged,
        onPositionChange,
        onCompassChanged,
        onGpsStatusChanged,
    ) {
        {
            val context = mapApplier.mapView.context
            val map = mapApplier.map
            // LocationNode reports raw camera-mode integers, so the caller's callback is wrapped:
            // any mode numerically at or above CameraMode.TRACKING is reported as true.
            LocationNode(
                context = context,
                map = map,
                displacement = distanceBetweenLocationsInMeter,
                isLocationTracking = isLocationTracking,
                locationMode = locationMode,
                pulseEnabled = pulseEnabled,
                zIndex = zIndex,
                onCameraTrackingChanged = onCameraTrackingChanged?.let { { mode: Int -> it(mode >= CameraMode.TRACKING) } },
                onPositionChange = onPositionChange,
                onCompassChanged = onCompassChanged,
                onGpsStatusChanged = onGpsStatusChanged
            )
        }
    }
    key(
        distanceBetweenLocationsInMeter,
        locationMode,
        pulseEnabled,
        zIndex,
        onCameraTrackingChanged,
        onPositionChange,
        onCompassChanged,
        onGpsStatusChanged,
    ) {
        // The update block calls updateLocationTracking when the node is inserted and again only
        // when isLocationTracking differs from the last value seen.
        ComposeNode<LocationNode, MapApplier>(
            factory = factory,
            update = {
                update(isLocationTracking) { isLocationTracking ->
                    this.updateLocationTracking(isLocationTracking)
                }
            },
        )
    }
}

/**
 * Renders Location with all defaults inside MapCompose, which supplies the MapApplier the cast
 * needs.
 */
@Composable
private fun LocationPreview() {
    MapCompose {
        Location()
    }
}
