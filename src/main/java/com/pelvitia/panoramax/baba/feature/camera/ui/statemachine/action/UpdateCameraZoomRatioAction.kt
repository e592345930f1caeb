/*
 * Reducer that stores the given zoom ratio in camera state, with no clamping to any range.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateCameraZoomRatioAction(val zoomRatio: Float) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(zoomRatio = zoomRatio)
    }
}
