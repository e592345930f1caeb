/*
 * Shows the device location on a MapLibre map and reports it through the constructor's optional
 * callbacks. The location engine is chosen once, from which packages are installed, and one
 * request is shared by the component and the update subscription. onAttachedSource activates the
 * component and starts watching provider changes. The other hooks and updateLocationTracking check
 * isLocationComponentActivated, so before activation they do nothing. The options builder is
 * shared mutable state: the layer hooks change where the location layer sits, and every later
 * build uses that. The receiver registered in onAttachedSource is unregistered in onRemovedSource,
 * so each attach needs exactly one matching removal.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.map.impl.engine.FusedLocationEngineImpl
import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.location.CompassListener
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.OnCameraTrackingChangedListener
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineProxy
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import org.maplibre.android.location.engine.MapLibreFusedLocationEngineImpl
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap

class LocationNode(
    private val context: Context,
    private val map: MapLibreMap,
    displacement: Int,
    var isLocationTracking: Boolean,
    private val locationMode: LocationMode,
    pulseEnabled: Boolean,
    override val zIndex: Int?,
    private val onCameraTrackingChanged: ((Int) -> Unit)?,
    private val onPositionChange: ((Location) -> Unit)?,
    private val onCompassChanged: ((Float) -> Unit)?,
    private val onGpsStatusChanged: ((Boolean) -> Unit)?
) : MapNode {

    /**
     * Stays null until the first checkStatusGps call, so that first call always reports through
     * onGpsStatusChanged, whatever the GPS state is.
     */
    private var statusGps: Boolean? = null

    // Uses the fused provider when Google Play services or microG is installed
    private val locationEngine = context.packageManager.let { packageManager ->
        if (
            listOf("com.google.android.gms", "com.google.android.gms.microg")
                .any { packageName ->
                    runCatching {
                        // getPackageInfo throws NameNotFoundException when the package is missing,
                        // and runCatching turns that into false; any of the two names being found
                        // selects the first branch.
                        packageManager.getPackageInfo(packageName, 0)
                        true
                    }.getOrDefault(false)
                }
        ) {
            LocationEngineProxy(FusedLocationEngineImpl(context))
        } else {
            LocationEngineProxy(MapLibreFusedLocationEngineImpl(context))
        }
    }

    /**
     * Asks for a fix every 1000 ms and no faster, and only after the device has moved at least
     * displacement metres. The same request object goes to both activation and
     * requestLocationUpdates.
     */
    private val locationEngineRequest = LocationEngineRequest
        .Builder(1000)
        .setFastestInterval(1000)
        .setDisplacement(displacement.toFloat())
        .build()

    private var isComponentStarted: Boolean = false

    /**
     * Copies every attribute of the maplibre_LocationComponent style into a fresh builder so it
     * can be edited and rebuilt later. The two calls at the end run after the copies, so they
     * override the style's pulse and stale-state values.
     */
    private val locationComponentOptionsBuilder = LocationComponentOptions
        .createFromAttributes(context, R.style.maplibre_LocationComponent)
        .let { options ->
            LocationComponentOptions
                .Builder()
                .accuracyAlpha(options.accuracyAlpha())
                .accuracyColor(options.accuracyColor())
                .backgroundDrawableStale(options.backgroundDrawableStale())
                .backgroundStaleName(options.backgroundStaleName())
                .foregroundDrawableStale(options.foregroundDrawableStale())
                .foregroundStaleName(options.foregroundStaleName())
                .gpsDrawable(options.gpsDrawable())
                .gpsName(options.gpsName())
                .foregroundDrawable(options.foregroundDrawable())
                .foregroundName(options.foregroundName())
                .backgroundDrawable(options.backgroundDrawable())
                .backgroundName(options.backgroundName())
                .bearingDrawable(options.bearingDrawable())
                .bearingName(options.bearingName())
                .bearingTintColor(options.bearingTintColor())
                .foregroundTintColor(options.foregroundTintColor())
                .backgroundTintColor(options.backgroundTintColor())
                .foregroundStaleTintColor(options.foregroundStaleTintColor())
                .backgroundStaleTintColor(options.backgroundStaleTintColor())
                .elevation(options.elevation())
                .enableStaleState(options.enableStaleState())
                .staleStateTimeout(options.staleStateTimeout())
                .padding(options.padding())
                .maxZoomIconScale(options.maxZoomIconScale())
                .minZoomIconScale(options.minZoomIconScale())
                .trackingGesturesManagement(options.trackingGesturesManagement())
                .trackingInitialMoveThreshold(options.trackingInitialMoveThreshold())
                .trackingMultiFingerMoveThreshold(options.trackingMultiFingerMoveThreshold())
                .trackingMultiFingerProtectedMoveArea(options.trackingMultiFingerProtectedMoveArea())
                .layerAbove(options.layerAbove())
                .layerBelow(options.layerBelow())
                .trackingAnimationDurationMultiplier(options.trackingAnimationDurationMultiplier())
                .compassAnimationEnabled(options.compassAnimationEnabled())
                .accuracyAnimationEnabled(options.accuracyAnimationEnabled())
                .pulseEnabled(options.pulseEnabled())
                .pulseFadeEnabled(options.pulseFadeEnabled())
                .pulseColor(options.pulseColor())
                .pulseSingleDuration(options.pulseSingleDuration())
                .pulseMaxRadius(options.pulseMaxRadius())
                .pulseAlpha(options.pulseAlpha())
                .pulseEnabled(pulseEnabled)
                .enableStaleState(false)
        }

    /**
     * A null result or a null lastLocation is ignored. A fix that arrives before activation, or
     * after the component is deactivated, is dropped rather than queued.
     */
    private val callbackLocation = object : LocationEngineCallback<LocationEngineResult> {

        override fun onSuccess(result: LocationEngineResult?) {
            result?.lastLocation?.let {
                if (map.locationComponent.isLocationComponentActivated) {
                    // Pushes this engine's fix into the component directly, so the puck and
                    // onPositionChange see the same location.
                    map.locationComponent.forceLocationUpdate(it)
                    onPositionChange?.invoke(it)
                }
            }
        }

        // Failures are only logged; the next scheduled update is the only retry.
        override fun onFailure(exception: Exception) {
            Log.d("MAP", "onFail")
        }
    }

    private val onCameraTrackingChangedListener = object : OnCameraTrackingChangedListener {
        // A dismissal is forwarded as 0. The elvis to Unit keeps the override returning Unit when
        // no callback was given.
        override fun onCameraTrackingDismissed() = onCameraTrackingChanged?.invoke(0) ?: Unit
        override fun onCameraTrackingChanged(currentMode: Int) =
            onCameraTrackingChanged?.invoke(currentMode) ?: Unit
    }

    private val onCompassListener = object : CompassListener {
        // Bearings are forwarded only while the component is enabled. The value passed on is the
        // map orientation negated after toDegrees.
        override fun onCompassChanged(mapOrientation: Float) =
            map.locationComponent.takeIf { it.isLocationComponentEnabled }?.let {
                onCompassChanged?.invoke(-mapOrientation.toDegrees())
            } ?: Unit

        override fun onCompassAccuracyChange(status: Int) = Unit
    }

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val providerLocationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkStatusGps()
        }
    }

    /**
     * PROVIDERS_CHANGED_ACTION fires for any provider, so this compares with the last GPS state.
     * For example, if the network provider toggles while GPS stays on, isProvider equals statusGps
     * and nothing is reported.
     */
    private fun checkStatusGps() {
        val isProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (statusGps == null || isProvider != statusGps) {
            statusGps = isProvider
            onGpsStatusChanged?.invoke(isProvider)
        }
    }

    /**
     * The puck is placed above the style's topmost layer unless that layer's id contains
     * "mapbox-location", which means it is already a location layer. Calling last() needs the
     * style to have at least one layer. Setting layerAbove also changes the shared builder for
     * later builds.
     */
    override fun onAttachedLayer() {
        map.style?.let {
            val id = it.layers.last().id
            if (!id.contains("mapbox-location")) {
                locationComponentOptionsBuilder.layerAbove(id).also { builder ->
                    map.locationComponent.applyStyle(builder.build())
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onAttachedListener() {
        if (map.locationComponent.isLocationComponentActivated) {
            // Updates are delivered on the main looper, so callbackLocation and the map calls
            // inside it run on the main thread.
            locationEngine.requestLocationUpdates(
                locationEngineRequest,
                callbackLocation,
                Looper.getMainLooper()
            )
            map.locationComponent.addOnCameraTrackingChangedListener(
                onCameraTrackingChangedListener
            )
            map.locationComponent.addCompassListener(onCompassListener)
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun onAttachedSource() {
        // Registered on every call with no guard. onRemovedSource unregisters on every call too,
        // and unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        context.registerReceiver(
            providerLocationBroadcastReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // With no style loaded the component is not activated. The listener, lifecycle and
        // tracking methods then do nothing until a later attach succeeds.
        map.style?.let {
            val locationComponent = map.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions
                    .builder(context, it)
                    .locationComponentOptions(locationComponentOptionsBuilder.build())
                    .locationEngineRequest(locationEngineRequest)
                    .locationEngine(locationEngine)
                    .build()
            )
            locationComponent.isLocationComponentEnabled = true
        }
        // Gives the initial GPS state straight away, because the receiver only reacts to later
        // changes.
        checkStatusGps()
    }

    /**
     * Pairs with onLifecycleResume: the component is stopped and started only while activated.
     */
    override fun onLifecyclePause() {
        val locationComponent = map.locationComponent
        if (locationComponent.isLocationComponentActivated) {
            locationComponent.onStop()
            isComponentStarted = false
        }
    }

    @SuppressLint("MissingPermission")
    override fun onLifecycleResume() {
        with(map.locationComponent) {
            if (isLocationComponentActivated) {
                onStart()
                isComponentStarted = true
                // The camera moves only once the engine returns a last known location. If there is
                // no fix yet, or the call fails, the camera and render modes are left unchanged.
                if (isLocationTracking) {
                    locationEngine.getLastLocation(
                        object : LocationEngineCallback<LocationEngineResult> {
                            override fun onSuccess(result: LocationEngineResult?) {
                                result?.lastLocation?.run {
                                    moveCameraOnTracking()
                                    // Inside run the receiver is the Location, so cameraMode and
                                    // renderMode resolve to the location component from the outer
                                    // with. Compass maps to TRACKING_COMPASS, Normal to TRACKING
                                    // and Gps to TRACKING_GPS.
                                    cameraMode = when (locationMode) {
                                        is LocationMode.Compass -> CameraMode.TRACKING_COMPASS
                                        is LocationMode.Normal -> CameraMode.TRACKING
                                        is LocationMode.Gps -> CameraMode.TRACKING_GPS
                                    }
                                    renderMode = when (locationMode) {
                                        is LocationMode.Compass -> RenderMode.COMPASS
                                        is LocationMode.Normal -> RenderMode.NORMAL
                                        is LocationMode.Gps -> RenderMode.GPS
                                    }
                                }
                            }
                            override fun onFailure(exception: Exception) = Unit
                        }
                    )
                }
            }
        }
    }

    override fun onRemovedLayer() {
        val locationComponent = map.locationComponent
        if (locationComponent.isLocationComponentActivated) {
            // Clears the layerAbove set by onAttachedLayer on the shared builder, so this style
            // and any later build use default layer placement again.
            locationComponentOptionsBuilder.layerAbove(null)
            locationComponent.applyStyle(locationComponentOptionsBuilder.build())
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRemovedListener() {
        val locationComponent = map.locationComponent
        // Undoes onAttachedListener's three subscriptions. It only acts while activated, matching
        // the check made when they were added.
        if (locationComponent.isLocationComponentActivated) {
            locationComponent.removeOnCameraTrackingChangedListener(
                onCameraTrackingChangedListener
            )
            locationEngine.removeLocationUpdates(callbackLocation)
            locationComponent.removeCompassListener(onCompassListener)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRemovedSource() {
        val locationComponent = map.locationComponent
        if (locationComponent.isLocationComponentActivated) {
            // Only hides the component. The receiver below is unregistered whether or not the
            // component was ever activated.
            locationComponent.isLocationComponentEnabled = false
        }
        context.unregisterReceiver(providerLocationBroadcastReceiver)
    }

    /**
     * Starts or stops the camera following the user's location, in the node's location mode; kept
     * for the next resume when the component is not activated yet.
     */
    fun updateLocationTracking(isLocationTracking: Boolean) {
        // Stored before the activation check, so a value set too early is applied by
        // onLifecycleResume once the component is active.
        this.isLocationTracking = isLocationTracking
        val locationComponent = map.locationComponent
        if (!locationComponent.isLocationComponentActivated) return
        if (isLocationTracking) {
            moveCameraOnTracking()
            locationComponent.cameraMode = locationMode.toCameraModeOnTracking()
            locationComponent.renderMode = locationMode.toRenderMode()
        } else {
            // Stops the camera following the location but leaves the render mode as it was, so the
            // puck keeps its current look.
            locationComponent.cameraMode = CameraMode.NONE
        }
    }

    /** Gives the camera the location mode's tracking zoom, tilt and padding. */
    private fun moveCameraOnTracking() = map.moveCamera(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder(map.cameraPosition).locationMode(locationMode, map.height).build()
        )
    )
}
