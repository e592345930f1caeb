/*
 * Adapts the Google Play Services fused location provider to MapLibre's location engine interface.
 * Callers first wrap a MapLibre callback with createListener, then pass that transport object to
 * requestLocationUpdates. They pass the same instance to removeLocationUpdates to stop the
 * updates. Each MapLibre request is translated into a Play Services request before it reaches the
 * client, and results travel back through the transport's callback.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.engine

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineImpl
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult

/**
 * Implementation of a location engine using the fused location provider from Google Play Services.
 *
 * @see LocationEngine
 * @see LocationEngineCallback
 */
internal class FusedLocationEngineImpl(context: Context) :
    LocationEngineImpl<FusedLocationEngineImpl.GoogleLocationEngineCallbackTransport> {

    /**
     * Created once from the given context and shared by every call in this engine.
     */
    private val client: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override fun createListener(callback: LocationEngineCallback<LocationEngineResult>) =
        GoogleLocationEngineCallbackTransport(callback)

    /** No last location is a failure. */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        client.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    callback.onSuccess(LocationEngineResult.create(location))
                } else {
                    // A successful task can yield a null location, for example when no fix has
                    // been recorded yet, and this is reported through onFailure. As a result,
                    // onSuccess never receives an empty result.
                    callback.onFailure(Exception("Last location unavailable"))
                }
            }
            .addOnFailureListener { callback.onFailure(it) }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        listener: GoogleLocationEngineCallbackTransport,
        looper: Looper?,
    ) {
        // When no looper is given, updates are delivered on the main looper, so callbacks then run
        // on the main thread.
        client.requestLocationUpdates(request.toGms(), listener, looper ?: Looper.getMainLooper())
    }

    override fun removeLocationUpdates(listener: GoogleLocationEngineCallbackTransport) {
        // The client matches the registration by the listener instance, so only the transport
        // passed to requestLocationUpdates stops those updates.
        client.removeLocationUpdates(listener)
    }

    /**
     * The MapLibre interval becomes the desired interval, fastestInterval becomes the minimum
     * update interval in milliseconds, and displacement becomes the minimum distance in meters.
     */
    private fun LocationEngineRequest.toGms(): LocationRequest =
        LocationRequest.Builder(priority.toGmsPriority(), interval)
            .setMinUpdateIntervalMillis(fastestInterval)
            .setMinUpdateDistanceMeters(displacement)
            .build()

    /**
     * The three matching constants map one to one, and any other value becomes passive priority.
     */
    private fun Int.toGmsPriority(): Int = when (this) {
        LocationEngineRequest.PRIORITY_HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
        LocationEngineRequest.PRIORITY_BALANCED_POWER_ACCURACY -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
        LocationEngineRequest.PRIORITY_LOW_POWER -> Priority.PRIORITY_LOW_POWER
        else -> Priority.PRIORITY_PASSIVE
    }

    /**
     * Carries the MapLibre [LocationEngineCallback] that receives the location updates.
     */
    class GoogleLocationEngineCallbackTransport(val callback: LocationEngineCallback<LocationEngineResult>) :
        LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Every location in the delivered batch is forwarded in a single result.
            callback.onSuccess(LocationEngineResult.create(result.locations))
        }
    }
}
