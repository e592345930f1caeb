/*
 * Reducer that stores the given sequence as the state's last current sequence, replacing any
 * earlier one without comparing them.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

data class UpdateLastCurrentSequenceAction(val sequence: SequenceUiModel) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(lastCurrentSequence = sequence)
    }
}
