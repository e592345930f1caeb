/*
 * Stateless MapDialogState singleton: any instance of this class is equal to INSTANCE, shares a
 * constant hash and prints PermissionCatchupLocation.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public final class MapDialogState$PermissionCatchupLocation implements MapDialogState {
    public static final MapDialogState$PermissionCatchupLocation INSTANCE = new MapDialogState$PermissionCatchupLocation();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDialogState$PermissionCatchupLocation;
    }

    public int hashCode() {
        return 954953210;
    }

    public String toString() {
        return "PermissionCatchupLocation";
    }
}
