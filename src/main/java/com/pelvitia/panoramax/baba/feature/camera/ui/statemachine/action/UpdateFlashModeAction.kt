package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

/**
 * Writes the state's flashMode field; nothing here checks that a flash exists.
 */
data class UpdateFlashModeAction(val flashMode: FlashModeUiModel) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(flashMode = flashMode)
    }
}
