// Stand-in for MapLibre's Android SDK (no renderer): an empty view that owns one MapLibreMap,
// hands it over at once, and turns a tap into a map click at the tapped position.
package org.maplibre.android.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import org.maplibre.android.geometry.LatLng;

public class MapView extends FrameLayout {
    private final MapLibreMap map;
    private float downX;
    private float downY;

    /**
     * The options are ignored here, unlike the SDK, which uses them to set up the map.
     */
    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        map = new MapLibreMap(this);
        setClickable(true);
        // The render surface fills the view, as the library's does, so the view takes the room it is given.
        addView(new android.view.View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // The callback runs at once here; the SDK calls it later, once the map is ready.
        callback.onMapReady(map);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
            map.onTap(fromScreenLocation(event.getX(), event.getY()));
        }
        return true;
    }

    /** Inverse of Projection.toScreenLocation. */
    private LatLng fromScreenLocation(float x, float y) {
        org.maplibre.android.camera.CameraPosition camera = map.getCameraPosition();
        LatLng target = camera.target != null ? camera.target : new LatLng(0.0, 0.0);
        double worldSize = 512.0 * Math.pow(2.0, camera.zoom);
        double mx = (target.getLongitude() + 180.0) / 360.0 + (x - getWidth() / 2.0) / worldSize;
        double sin = Math.sin(Math.toRadians(target.getLatitude()));
        double my = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI) + (y - getHeight() / 2.0) / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360.0 - 180.0);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
