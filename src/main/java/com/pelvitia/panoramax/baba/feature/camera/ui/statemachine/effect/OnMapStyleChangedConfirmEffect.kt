package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnMapStyleChangedConfirmEffect(
    val mapStyle: MapStyleUiModel,
    val mapStyleChanged: () -> Unit
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow<CameraUiState.() -> CameraUiState> {
        emit {
            // The chosen style and mapStyleChanged are stored together in Update; this effect
            // never invokes the callback, leaving that to whatever reads the state.
            copy(currentMapStyleState = CurrentMapStyleState.Update(mapStyle, mapStyleChanged))
        }
    }

    override fun getDescription(state: CameraUiState) {}
}
