package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnMapDatasChangedEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Empty flow with no side effect; collection completes at once.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
