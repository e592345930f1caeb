/*
 * Sets the user's instance URL in the map state. Unlike the user id, this value cannot be null.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

data class UpdateUserInstanceUrlAction(val userInstanceUrl: String) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * The previous URL is simply overwritten.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(userInstanceUrl = userInstanceUrl)
}
