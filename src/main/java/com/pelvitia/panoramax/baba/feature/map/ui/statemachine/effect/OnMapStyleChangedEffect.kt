package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnMapStyleChangedEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Does no work when executed; collecting ends immediately with no emission.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
