package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateShowAccuracyEnabledAction(
    val isEnabled: Boolean,
) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        // Sets only isShowAccuracyEnabled; all other state fields stay as they were.
        return state.copy(isShowAccuracyEnabled = isEnabled)
    }
}
