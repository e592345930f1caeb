/*
 * Stateless photo variant of CameraMode, shared through INSTANCE; equality is by type only and the
 * hash is fixed, so any two Photo values are interchangeable.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui;

public final class CameraMode$Photo implements CameraMode {

    public static final CameraMode$Photo INSTANCE = new CameraMode$Photo();

    public final String toString() {
        return "Photo";
    }

    public final int hashCode() {
        return 1671159366;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraMode$Photo)) {
            return false;
        }
        return true;
    }
}
