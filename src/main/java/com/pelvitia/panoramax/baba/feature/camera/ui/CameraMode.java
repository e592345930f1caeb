/*
 * Camera capture mode; isRecording is true only for a recording Sequence.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui;

public interface CameraMode {

    default boolean isRecording() {
        return this instanceof CameraMode$Sequence && ((CameraMode$Sequence) this).recording;
    }
}
