/*
 * Stores the user id in the map state, or clears it when given null.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

data class UpdateUserIdAction(val userId: String?) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * Other fields are copied unchanged.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(userId = userId)
}
