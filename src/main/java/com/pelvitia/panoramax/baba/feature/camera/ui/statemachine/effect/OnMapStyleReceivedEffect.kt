package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateMapStyleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This effect is used to handle a received map style.
 * It emits UpdateMapStyleAction with the new map style.
 */
internal class OnMapStyleReceivedEffect(private val mapStyle: MapStyleUiModel) : CameraEffect {
    /**
     * Cold flow: nothing runs until collected. Each collection emits exactly one single-action
     * list and then completes.
     */
    override fun execute(state: CameraUiState): Flow<List<Action<CameraUiState>>> = flow {
        emit(listOf(UpdateMapStyleAction(mapStyle)))
    }
}
