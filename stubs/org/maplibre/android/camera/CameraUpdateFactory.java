// Stand-in for MapLibre's Android SDK: builds the camera changes the map code asks for.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> position;
    }

    /** Keeps the current tilt, bearing and padding. */
    public static CameraUpdate newLatLngZoom(LatLng target, double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(target).zoom(zoom).build();
    }
}
