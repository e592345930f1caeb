/*
 * Singleton state for a closed full-screen overlay. Every Closed equals every other Closed, so the
 * fixed hash code keeps equals and hashCode consistent, and toString gives Closed.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

public final class FullScreenOverlayState$Closed implements FullScreenOverlayState {
    public static final FullScreenOverlayState$Closed INSTANCE = new FullScreenOverlayState$Closed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullScreenOverlayState$Closed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1294169981;
    }

    public final String toString() {
        return "Closed";
    }
}
