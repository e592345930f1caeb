/*
 * Turns location tracking on or off in the map state through a one-field copy.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

data class UpdateLocationTrackingAction(val isLocationTracking: Boolean) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * The result does not depend on the previous isLocationTracking value.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(isLocationTracking = isLocationTracking)
}
