// Stand-in for MapLibre's Android SDK: a latitude/longitude pair.
package org.maplibre.android.geometry;

import java.util.Objects;

public class LatLng {
    private final double latitude;
    private final double longitude;

    /**
     * Accepts any value; MapLibre's LatLng throws IllegalArgumentException for a latitude outside
     * -90 to 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() { return Objects.hash(latitude, longitude); }

    @Override
    public String toString() { return "LatLng(" + latitude + ", " + longitude + ")"; }
}
