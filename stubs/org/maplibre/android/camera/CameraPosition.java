// Stand-in for MapLibre's Android SDK: the camera's target, zoom, tilt, bearing and padding.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.padding = padding;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom;
        private double tilt;
        private double bearing;
        private double[] padding;

        /**
         * Unset zoom, tilt and bearing build as 0 here; MapLibre's builder starts them at -1.
         */
        public Builder() {
        }

        public Builder(CameraPosition previous) {
            if (previous != null) {
                target = previous.target;
                zoom = previous.zoom;
                tilt = previous.tilt;
                bearing = previous.bearing;
                padding = previous.padding;
            }
        }

        public Builder target(LatLng target) { this.target = target; return this; }

        public Builder zoom(double zoom) { this.zoom = zoom; return this; }

        public Builder tilt(double tilt) { this.tilt = tilt; return this; }

        public Builder bearing(double bearing) { this.bearing = bearing; return this; }

        public Builder padding(double[] padding) { this.padding = padding; return this; }

        public CameraPosition build() { return new CameraPosition(target, zoom, tilt, bearing, padding); }
    }
}
