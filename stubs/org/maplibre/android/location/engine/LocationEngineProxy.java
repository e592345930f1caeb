// Stand-in for MapLibre's Android SDK: a LocationEngine over a LocationEngineImpl, keeping one
// provider listener per callback.
package org.maplibre.android.location.engine;

import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK's proxy, this stub has no PendingIntent variants for requesting or removing
 * updates, only the callback ones.
 */
public class LocationEngineProxy<T> implements LocationEngine {
    private final LocationEngineImpl<T> impl;
    private final Map<LocationEngineCallback<LocationEngineResult>, T> listeners = new HashMap<>();

    public LocationEngineProxy(LocationEngineImpl<T> impl) {
        this.impl = impl;
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) {
        impl.getLastLocation(callback);
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback, Looper looper) {
        T listener = listeners.get(callback);
        if (listener == null) {
            listener = impl.createListener(callback);
            listeners.put(callback, listener);
        }
        impl.requestLocationUpdates(request, listener, looper == null ? Looper.getMainLooper() : looper);
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        T listener = listeners.remove(callback);
        if (listener != null) impl.removeLocationUpdates(listener);
    }
}
