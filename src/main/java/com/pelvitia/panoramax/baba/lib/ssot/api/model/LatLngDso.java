/*
 * Immutable latitude/longitude pair of doubles with value equality, where equals, hashCode and
 * toString each read both fields.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

public final class LatLngDso {
    public final double latitude;
    public final double longitude;

    public LatLngDso(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatLngDso)) {
            return false;
        }
        LatLngDso latLngDso = (LatLngDso) obj;
        // Double.compare rather than == makes NaN equal to itself and 0.0 differ from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.latitude, latLngDso.latitude) == 0 && Double.compare(this.longitude, latLngDso.longitude) == 0;
    }

    public final int hashCode() {
        // Combines the two hashes as 31 * latitude + longitude, so swapping the coordinates
        // usually changes the hash.
        return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
    }

    public final String toString() {
        // Wraps each value in a nested label, e.g. (1.5, 2.0) prints
        // LatLngDso(latitude=LatitudeDso(decimalDegree=1.5),
        // longitude=LongitudeDso(decimalDegree=2.0)).
        return "LatLngDso(latitude=" + "LatitudeDso(decimalDegree=" + this.latitude + ")" + ", longitude=" + "LongitudeDso(decimalDegree=" + this.longitude + ")" + ')';
    }
}
