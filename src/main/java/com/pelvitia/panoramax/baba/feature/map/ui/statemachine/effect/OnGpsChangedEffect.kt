package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow

/**
 * isEnabled is carried as data only; execute never reads it and emits nothing.
 */
data class OnGpsChangedEffect(val isEnabled: Boolean) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    override fun execute(state: MapUiState) = flow<Nothing> {}
}
