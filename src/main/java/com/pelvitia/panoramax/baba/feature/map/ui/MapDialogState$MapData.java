/*
 * Stateless MapDialogState singleton with type-based equality, a constant hashCode and MapData as
 * its string form.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public final class MapDialogState$MapData implements MapDialogState {
    public static final MapDialogState$MapData INSTANCE = new MapDialogState$MapData();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDialogState$MapData;
    }

    public int hashCode() {
        return 2046435844;
    }

    public String toString() {
        return "MapData";
    }
}
