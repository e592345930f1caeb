package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateLocationTrackingAction

data class OnRecenterUserLocationEffect(val onEvent: () -> Unit) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * onEvent runs each time the flow is collected, then the camera follows the user again.
     */
    override fun execute(state: MapUiState) = flow {
        onEvent()
        emit(listOf(UpdateLocationTrackingAction(true)))
    }
}
