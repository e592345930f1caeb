// Stand-in for MapLibre's Android SDK: the options a MapView is built with.
package org.maplibre.android.maps;

import android.content.Context;

public class MapLibreMapOptions {
    private boolean textureMode;

    public static MapLibreMapOptions createFromAttributes(Context context) {
        return new MapLibreMapOptions();
    }

    public MapLibreMapOptions textureMode(boolean textureMode) {
        this.textureMode = textureMode;
        return this;
    }

    public boolean getTextureMode() { return textureMode; }
}
