package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnGpsNotEnableAirplaneModeEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * No side effect runs here; collecting the flow just completes without emitting.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
