package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

/**
 * Plain class, so equality is by identity, not heading.
 */
class UpdateUserHeadingAction(
    val userHeading: Float,
) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(userHeading = userHeading)
    }
}
