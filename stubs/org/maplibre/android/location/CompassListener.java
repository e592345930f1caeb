// Stand-in for MapLibre's Android SDK: compass heading changes (this stand-in has no sensor and
// never calls it).
package org.maplibre.android.location;

public interface CompassListener {
    void onCompassChanged(float userHeading);

    void onCompassAccuracyChange(int compassStatus);
}
