/*
 * Each LocationMode variant carries the zoom and tilt used while tracking, and these extensions
 * translate a variant into MapLibre render and camera modes and a camera padding. Gps defaults to
 * a closer zoom, a 30-degree tilt and a top padding.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode

/**
 * Being sealed lets each when below omit an else, so a new variant must be handled in all three
 * mappings.
 */
sealed class LocationMode {
    abstract val zoomOnTracking: Double
    abstract val tiltOnTracking: Double

    data class Normal(
        override val zoomOnTracking: Double = 12.0,
        override val tiltOnTracking: Double = 0.0,
    ) : LocationMode()

    data class Gps(
        override val zoomOnTracking: Double = 18.0,
        override val tiltOnTracking: Double = 30.0,
    ) : LocationMode()

    data class Compass(
        override val zoomOnTracking: Double = 12.0,
        override val tiltOnTracking: Double = 0.0,
    ) : LocationMode()
}

fun LocationMode.toRenderMode(): Int = when (this) {
    is LocationMode.Normal -> RenderMode.NORMAL
    is LocationMode.Gps -> RenderMode.GPS
    is LocationMode.Compass -> RenderMode.COMPASS
}

fun LocationMode.toCameraModeOnTracking(): Int = when (this) {
    is LocationMode.Normal -> CameraMode.TRACKING
    is LocationMode.Gps -> CameraMode.TRACKING_GPS
    is LocationMode.Compass -> CameraMode.TRACKING_COMPASS
}

/**
 * Applies the padding, zoom and tilt of one mode to a camera builder.
 */
fun CameraPosition.Builder.locationMode(
    locationMode: LocationMode,
    heightMax: Float
): CameraPosition.Builder =
    padding(locationMode.toPadding(heightMax))
        .zoom(locationMode.zoomOnTracking)
        .tilt(locationMode.tiltOnTracking)

/**
 * The array is left, top, right, bottom; for Gps with heightMax 900, top padding is 900 - 300 =
 * 600.
 */
private fun LocationMode.toPadding(heightMax: Float): DoubleArray =
    when (this) {
        is LocationMode.Compass -> doubleArrayOf(0.0, 0.0, 0.0, 0.0)
        is LocationMode.Gps -> doubleArrayOf(0.0, heightMax - heightMax / 3.0, 0.0, 0.0)
        is LocationMode.Normal -> doubleArrayOf(0.0, 0.0, 0.0, 0.0)
    }
