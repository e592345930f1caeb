package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

data object OnLocationPermissionFailureEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Collecting this flow completes immediately; it has no emission and no side effect.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
