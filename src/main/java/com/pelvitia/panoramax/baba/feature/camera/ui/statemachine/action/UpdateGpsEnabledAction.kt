/*
 * Reducer that records whether GPS is enabled in the camera state's gpsEnabled flag.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateGpsEnabledAction(val isEnabled: Boolean) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(gpsEnabled = isEnabled)
    }
}
