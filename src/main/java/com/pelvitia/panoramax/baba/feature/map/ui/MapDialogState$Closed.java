/*
 * Stateless MapDialogState singleton whose equality goes by type, with a fixed hash constant and
 * the text Closed.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public final class MapDialogState$Closed implements MapDialogState {
    public static final MapDialogState$Closed INSTANCE = new MapDialogState$Closed();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDialogState$Closed;
    }

    public int hashCode() {
        return 482633422;
    }

    public String toString() {
        return "Closed";
    }
}
