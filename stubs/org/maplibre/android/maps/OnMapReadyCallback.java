// Stand-in for MapLibre's Android SDK: called once the map is ready.
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap map);
}
