package com.pelvitia.panoramax.baba.lib.map.impl.engine

import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineResult

/**
 * Implementation of a location engine using the fused location provider from Google Play Services.
 *
 * @see LocationEngine
 * @see LocationEngineCallback
 */
internal class FusedLocationEngineImpl {

    /**
     * Carries the MapLibre [LocationEngineCallback] that receives the location updates.
     */
    class GoogleLocationEngineCallbackTransport(val callback: LocationEngineCallback<LocationEngineResult>)
}
