// Stand-in for MapLibre's Android SDK: how the user's location is drawn.
package org.maplibre.android.location.modes;

public final class RenderMode {
    private RenderMode() {
    }

    public static final int COMPASS = 4;
    public static final int GPS = 8;
    public static final int NORMAL = 18;
}
