// Stand-in for MapLibre's Android SDK (no renderer): keeps the camera, the style and the
// listeners; camera changes apply at once and call the listeners; rendered features are the point
// features of the asked layers' sources (GeoJSON, or the given tile features of a vector source
// layer passing the layer's filter) that project into the asked area.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponent;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

public class MapLibreMap {
    private static final float TAP_RADIUS = 16f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0, 0.0, 0.0, null);
    private double maxZoom = 25.5;
    private Style style;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    int getWidth() { return mapView.getWidth(); }

    public float getHeight() { return mapView.getHeight(); }

    public Style getStyle() { return style; }

    /** Replaces the style (the new one has only the layers of its JSON) and reports it loaded. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        if (style != null) style.setLoaded(false);
        // The style loads and is reported at once here, while the SDK loads it in the background
        // and calls back later.
        style = Style.load(mapView.getContext(), uri);
        style.setLoaded(true);
        if (callback != null) callback.onStyleLoaded(style);
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        // The duration is ignored, so the change applies at once instead of animating as it does
        // in the SDK.
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    private void changeCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.getCameraPosition(this);
        double zoom = Math.min(next.zoom, maxZoom);
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) listener.onCameraMoveStarted(reason);
        // A position without a target or padding keeps the current ones.
        cameraPosition = new CameraPosition(
                next.target != null ? next.target : cameraPosition.target, zoom, next.tilt, next.bearing,
                next.padding != null ? next.padding : cameraPosition.padding);
        // Idle is reported at once, inside the move call; in the SDK it comes later, after the new
        // camera has been rendered.
        for (OnCameraIdleListener listener : cameraIdleListeners) listener.onCameraIdle();
    }

    /** Camera changes apply at once, so there is nothing in flight to cancel. */
    public void cancelTransitions() {
    }

    public void setMaxZoomPreference(double maxZoom) { this.maxZoom = maxZoom; }

    public double getMaxZoomLevel() { return maxZoom; }

    public UiSettings getUiSettings() { return uiSettings; }

    public Projection getProjection() { return projection; }

    public LocationComponent getLocationComponent() { return locationComponent; }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListeners.add(listener); }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListeners.remove(listener); }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListeners.add(listener); }

    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListeners.remove(listener); }

    public void addOnMapClickListener(OnMapClickListener listener) { mapClickListeners.add(listener); }

    public void removeOnMapClickListener(OnMapClickListener listener) { mapClickListeners.remove(listener); }

    /** A tap on the view: click listeners in order until one handles it. */
    boolean onTap(LatLng point) {
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) return true;
        }
        return false;
    }

    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        // The SDK queries the tapped pixel itself; this stub widens the point to a box TAP_RADIUS
        // pixels each way.
        return queryRenderedFeatures(new RectF(point.x - TAP_RADIUS, point.y - TAP_RADIUS, point.x + TAP_RADIUS, point.y + TAP_RADIUS), layerIds);
    }

    /** Topmost layer first, as rendered features are. */
    public List<Feature> queryRenderedFeatures(RectF box, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        float left = Math.min(box.left, box.right);
        float right = Math.max(box.left, box.right);
        float top = Math.min(box.top, box.bottom);
        float bottom = Math.max(box.top, box.bottom);
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layerIds.length > 0 && !java.util.Arrays.asList(layerIds).contains(layer.getId())) continue;
            Source source = style.getSource(layer.getSourceId());
            List<Feature> features;
            if (source instanceof GeoJsonSource) {
                // The layer's filter is not applied to GeoJSON features here, while the SDK
                // returns only what the layer renders.
                features = ((GeoJsonSource) source).querySourceFeatures(null);
            } else if (source instanceof VectorSource && layer.getSourceLayer() != null) {
                features = ((VectorSource) source).querySourceFeatures(new String[]{layer.getSourceLayer()}, layer.getFilter());
            } else {
                continue;
            }
            for (Feature feature : features) {
                if (!(feature.geometry() instanceof Point)) continue;
                Point p = (Point) feature.geometry();
                PointF screen = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
                if (screen.x >= left && screen.x <= right && screen.y >= top && screen.y <= bottom) found.add(feature);
            }
        }
        return found;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }
}
