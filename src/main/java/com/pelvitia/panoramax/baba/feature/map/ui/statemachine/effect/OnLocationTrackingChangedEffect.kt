package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

/**
 * isLocationTracking is kept as data only; execute ignores it and emits nothing.
 */
data class OnLocationTrackingChangedEffect(val isLocationTracking: Boolean) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
