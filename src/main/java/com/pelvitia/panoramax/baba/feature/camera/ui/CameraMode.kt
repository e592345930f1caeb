/*
 * The camera mode as a closed type: Photo, or Sequence with a recording flag.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

/**
 * The camera takes single photos, or a sequence of photos at the timer's interval while recording.
 */
sealed interface CameraMode {
    data object Photo : CameraMode

    /**
     * Starting or stopping recording means copying a Sequence, because recording is a val.
     */
    data class Sequence(val recording: Boolean) : CameraMode

    /**
     * True only for a Sequence that is recording; Photo always reports false.
     */
    val isRecording: Boolean
        get() = this is Sequence && recording

    fun isPhotoMode(): Boolean = this is Photo

    fun isSequenceMode(): Boolean = this is Sequence
}
