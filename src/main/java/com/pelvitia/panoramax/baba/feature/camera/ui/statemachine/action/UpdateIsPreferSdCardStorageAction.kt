/*
 * Reducer that copies the SD-card storage preference into camera state, with no availability check
 * made here.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

data class UpdateIsPreferSdCardStorageAction(val isPreferSdCardStorage: Boolean) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(isPreferSdCardStorage = isPreferSdCardStorage)
    }
}
