/*
 * Reducer that replaces the camera mode wholesale; as a data class, two actions with equal modes
 * compare equal.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateCameraMode(val cameraMode: CameraMode) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState =
        state.copy(cameraMode = cameraMode)
}
