/*
 * Sets whether GPS is enabled in the map state and copies all other fields unchanged.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

data class UpdateGpsEnabledAction(val isEnabled: Boolean) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * Returns a new copy and leaves the passed state as it was.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(gpsEnabled = isEnabled)
}
