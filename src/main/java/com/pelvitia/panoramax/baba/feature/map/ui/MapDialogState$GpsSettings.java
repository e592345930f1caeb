/*
 * Stateless MapDialogState singleton: any GpsSettings instance equals INSTANCE, hashes to one
 * constant and prints GpsSettings.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public final class MapDialogState$GpsSettings implements MapDialogState {
    public static final MapDialogState$GpsSettings INSTANCE = new MapDialogState$GpsSettings();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDialogState$GpsSettings;
    }

    public int hashCode() {
        return 1192750795;
    }

    public String toString() {
        return "GpsSettings";
    }
}
