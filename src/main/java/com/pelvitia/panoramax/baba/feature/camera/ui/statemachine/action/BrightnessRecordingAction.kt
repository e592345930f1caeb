/*
 * Sets the low-brightness flag only while the camera mode reports recording.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

object BrightnessRecordingAction : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        // Otherwise the same state comes back unchanged, and nothing here ever resets the flag.
        return if (state.cameraMode.isRecording) {
            state.copy(isLowBrightness = true)
        } else {
            state
        }
    }
}
