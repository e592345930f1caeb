package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

/**
 * Plain class implementing Action directly, so equality is by identity, not heading.
 */
class UpdateUserHeadingAction(
    val userHeading: Float,
) : Action<CameraUiState> {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(userHeading = userHeading)
    }
}
