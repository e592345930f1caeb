// Stand-in for MapLibre's Android SDK: the location engine over Android's LocationManager (GPS and
// network providers, the last known location being the newest of theirs).
package org.maplibre.android.location.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class MapLibreFusedLocationEngineImpl implements LocationEngineImpl<LocationListener> {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;

    public MapLibreFusedLocationEngineImpl(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public LocationListener createListener(LocationEngineCallback<LocationEngineResult> callback) {
        return location -> callback.onSuccess(LocationEngineResult.create(location));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        // Looks only at GPS and network and keeps the newest fix, whereas the SDK also weighs
        // accuracy.
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        if (best != null) {
            callback.onSuccess(LocationEngineResult.create(best));
        } else {
            callback.onFailure(new Exception("Last location unavailable"));
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationListener listener, Looper looper) {
        // Ignores priority and fastest interval; the SDK picks providers by priority.
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), request.getDisplacement(), listener, looper);
            }
        }
    }

    @Override
    public void removeLocationUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
