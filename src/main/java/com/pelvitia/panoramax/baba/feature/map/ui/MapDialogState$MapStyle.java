/*
 * Stateless MapDialogState singleton: equals checks only the type, hashCode is fixed and toString
 * returns MapStyle.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public final class MapDialogState$MapStyle implements MapDialogState {
    public static final MapDialogState$MapStyle INSTANCE = new MapDialogState$MapStyle();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDialogState$MapStyle;
    }

    public int hashCode() {
        return -970574185;
    }

    public String toString() {
        return "MapStyle";
    }
}
