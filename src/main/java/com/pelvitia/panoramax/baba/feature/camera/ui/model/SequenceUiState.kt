/*
 * Derives the camera's sequence status and the enabled state of its capture buttons from
 * CameraUiState.cameraMode. Nothing here is stored; each value is recomputed on every read, so it
 * always matches the current mode.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

/**
 * Whether a sequence is being recorded, read from the camera mode.
 */
sealed interface SequenceUiState {
    data object Idle : SequenceUiState

    data object InProgress : SequenceUiState
}

/**
 * Any recording mode counts as in progress; the mode's type is not checked here.
 */
val CameraUiState.sequenceState: SequenceUiState
    get() = if (cameraMode.isRecording) SequenceUiState.InProgress else SequenceUiState.Idle

/** A sequence can start: sequence mode, not recording yet. */
val CameraUiState.isRecordSequenceEnable: Boolean
    get() = cameraMode is CameraMode.Sequence && !cameraMode.isRecording

/** A single photo can be taken: photo mode. */
val CameraUiState.isTakePhotoEnable: Boolean
    get() = cameraMode.isPhotoMode()
