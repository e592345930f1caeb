// Stand-in for MapLibre's Android SDK (no renderer): the user's location on the map. It keeps its
// activation options, state, modes and last location; a location update moves the camera there
// while a tracking camera mode is set.
package org.maplibre.android.location;

import android.location.Location;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.modes.CameraMode;
import org.maplibre.android.location.modes.RenderMode;
import org.maplibre.android.maps.MapLibreMap;

public final class LocationComponent {
    private final MapLibreMap map;
    private final List<OnCameraTrackingChangedListener> trackingListeners = new CopyOnWriteArrayList<>();
    private final List<CompassListener> compassListeners = new CopyOnWriteArrayList<>();
    private LocationComponentActivationOptions activationOptions;
    private LocationComponentOptions options;
    private boolean enabled;
    private boolean started;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private Location lastKnownLocation;

    public LocationComponent(MapLibreMap map) {
        this.map = map;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activationOptions = options;
        // A null locationComponentOptions stays null here; MapLibre builds default options from
        // its style in that case.
        this.options = options.locationComponentOptions;
    }

    public boolean isLocationComponentActivated() { return activationOptions != null; }

    public LocationComponentActivationOptions getActivationOptions() { return activationOptions; }

    public boolean isLocationComponentEnabled() { return enabled; }

    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        this.enabled = enabled;
    }

    public void applyStyle(LocationComponentOptions options) {
        checkActivated();
        this.options = options;
    }

    public LocationComponentOptions getLocationComponentOptions() { return options; }

    public void onStart() { started = true; }

    public void onStop() { started = false; }

    public boolean isStarted() { return started; }

    public int getCameraMode() { return cameraMode; }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
        for (OnCameraTrackingChangedListener listener : trackingListeners) listener.onCameraTrackingChanged(cameraMode);
        followLocation();
    }

    public int getRenderMode() { return renderMode; }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public void forceLocationUpdate(Location location) {
        checkActivated();
        lastKnownLocation = location;
        followLocation();
    }

    public Location getLastKnownLocation() { return lastKnownLocation; }

    public void addOnCameraTrackingChangedListener(OnCameraTrackingChangedListener listener) { trackingListeners.add(listener); }

    public void removeOnCameraTrackingChangedListener(OnCameraTrackingChangedListener listener) { trackingListeners.remove(listener); }

    public void addCompassListener(CompassListener listener) { compassListeners.add(listener); }

    public void removeCompassListener(CompassListener listener) { compassListeners.remove(listener); }

    private void followLocation() {
        if (enabled && lastKnownLocation != null && cameraMode >= CameraMode.TRACKING) {
            // Jumps the camera there at once and keeps the current zoom; MapLibre animates the
            // camera to the new location.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()),
                    map.getCameraPosition().zoom));
        }
    }

    private void checkActivated() {
        if (activationOptions == null) {
            // MapLibre throws LocationComponentNotInitializedException here, not
            // IllegalStateException, so a catch written for one misses the other.
            throw new IllegalStateException("The LocationComponent has to be activated first");
        }
    }
}
