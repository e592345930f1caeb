// Stand-in for MapLibre's Android SDK: property constants the map code uses.
package org.maplibre.android.style.layers;

/**
 * MapLibre's class defines many more constants.
 */
public final class Property {
    private Property() {
    }

    public static final String LINE_CAP_SQUARE = "square";
}
