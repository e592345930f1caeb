// Stand-in for MapLibre's Android SDK: receives a location result or a failure.
package org.maplibre.android.location.engine;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
