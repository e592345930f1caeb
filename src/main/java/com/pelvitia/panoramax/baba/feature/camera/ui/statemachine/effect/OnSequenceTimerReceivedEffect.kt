/*
 * Turns a received timer mode into a state update: execute ignores the current state, emits one
 * list holding a single UpdateTimerModeAction, then completes.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateTimerModeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class OnSequenceTimerReceivedEffect(
    private val timerMode: TimerModeUiModel
) : CameraEffect {
    /**
     * Cold flow, so nothing is emitted until collected, and each collection emits the same list
     * again.
     */
    override fun execute(state: CameraUiState): Flow<List<Action<CameraUiState>>> = flow {
        emit(
            listOf(
                UpdateTimerModeAction(timerMode),
            )
        )
    }
}
