/*
 * Sets or clears the camera state's low-brightness flag from the given value.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

class UpdateBrightnessAction(val lowBrightness: Boolean) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(isLowBrightness = lowBrightness)
    }
}
