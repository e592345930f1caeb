/*
 * Reducer action setting the camera UI state's timer mode, keeping every other field.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel

data class UpdateTimerModeAction(
    val timerMode: TimerModeUiModel,
) : CameraAction {
    /**
     * Returns a new copy; the passed state is left unchanged.
     */
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(timerMode = timerMode)
    }
}
