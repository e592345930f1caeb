/*
 * Reducer that sets the camera state's map style; being a plain class, two instances compare by
 * identity.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel

class UpdateMapStyleAction(val mapStyle: MapStyleUiModel) : CameraAction {
    override fun reduce(state: CameraUiState): CameraUiState {
        return state.copy(mapStyle = mapStyle)
    }
}
