package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data class OnRecenterUserLocationEffect(val onEvent: () -> Unit) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * onEvent runs each time the flow is collected; nothing is emitted.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {
        onEvent()
    }
}
