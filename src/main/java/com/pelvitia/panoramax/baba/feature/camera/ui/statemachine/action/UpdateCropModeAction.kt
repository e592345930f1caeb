/*
 * Reducer that swaps in the given crop mode, ratio and type together, leaving every other camera
 * state field untouched.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

data class UpdateCropModeAction(val cropMode: CropModeUiModel) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(cropMode = cropMode)
    }
}
