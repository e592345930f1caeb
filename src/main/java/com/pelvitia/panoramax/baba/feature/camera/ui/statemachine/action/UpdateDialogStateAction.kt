/*
 * Reducer that replaces the camera's dialog state with the given one, while copy keeps all other
 * fields as they were.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateDialogStateAction(val dialogState: CameraDialogState) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(dialogState = dialogState)
    }
}
