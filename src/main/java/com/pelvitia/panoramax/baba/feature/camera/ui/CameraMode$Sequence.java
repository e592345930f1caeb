/*
 * Sequence variant of CameraMode carrying whether a sequence recording is running; it compares by
 * value, so two instances with the same flag are equal and hash alike.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui;

public final class CameraMode$Sequence implements CameraMode {

    /**
     * Read by CameraMode.isRecording, which is true only for a Sequence whose flag is set.
     */
    public final boolean recording;

    public CameraMode$Sequence(final boolean recording) {
        this.recording = recording;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Sequence(recording=");
        builder.append(this.recording);
        builder.append(")");
        return builder.toString();
    }

    public final int hashCode() {
        return Boolean.hashCode(this.recording);
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraMode$Sequence)) {
            return false;
        }
        final CameraMode$Sequence sequence = (CameraMode$Sequence)other;
        return this.recording == sequence.recording;
    }
}
