/*
 * Forwards the tracking flag it was built with to the map state through one emitted action.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateLocationTrackingAction

/**
 * Stores whether the camera follows the user.
 */
data class OnLocationTrackingChangedEffect(val isLocationTracking: Boolean) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The incoming state is not read; each collection emits a one-item list carrying the flag as
     * given, whether true or false.
     */
    override fun execute(state: MapUiState) = flow {
        emit(listOf(UpdateLocationTrackingAction(isLocationTracking)))
    }
}
