// Stand-in for MapLibre's Android SDK: projects a position to the view's pixels with Web Mercator
// (512 px tiles) around the camera target, the target being the centre of the view.
package org.maplibre.android.maps;

import android.graphics.PointF;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Projection {
    private final MapLibreMap map;

    Projection(MapLibreMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng latLng) {
        // Bearing, tilt and padding are ignored here, while the SDK's projection takes all three
        // into account.
        CameraPosition camera = map.getCameraPosition();
        LatLng target = camera.target != null ? camera.target : new LatLng(0.0, 0.0);
        double worldSize = 512.0 * Math.pow(2.0, camera.zoom);
        double dx = (mercatorX(latLng.getLongitude()) - mercatorX(target.getLongitude())) * worldSize;
        double dy = (mercatorY(latLng.getLatitude()) - mercatorY(target.getLatitude())) * worldSize;
        return new PointF((float) (map.getWidth() / 2.0 + dx), (float) (map.getHeight() / 2.0 + dy));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
