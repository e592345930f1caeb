// Stand-in for MapLibre's Android SDK: a location provider behind a LocationEngineProxy, with its
// own listener type T.
package org.maplibre.android.location.engine;

import android.os.Looper;

public interface LocationEngineImpl<T> {
    T createListener(LocationEngineCallback<LocationEngineResult> callback);

    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException;

    void requestLocationUpdates(LocationEngineRequest request, T listener, Looper looper) throws SecurityException;

    void removeLocationUpdates(T listener);
}
