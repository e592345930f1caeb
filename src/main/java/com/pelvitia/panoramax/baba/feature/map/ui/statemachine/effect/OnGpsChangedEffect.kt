/*
 * Copies the boolean it was built with into the map state through one emitted action.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateGpsEnabledAction

/**
 * Stores whether the device location is on.
 */
data class OnGpsChangedEffect(val isEnabled: Boolean) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The incoming state is ignored; each collection emits a one-item list, so true or false is
     * passed through unchanged.
     */
    override fun execute(state: MapUiState) = flow {
        emit(listOf(UpdateGpsEnabledAction(isEnabled)))
    }
}
