/*
 * Replaces the map screen's dialog state with the one given, leaving every other MapUiState field
 * as it was.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

data class UpdateDialogStateAction(val dialogState: MapDialogState) : MapAction {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * The old dialogState is ignored, so reducing twice gives the same result.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(dialogState = dialogState)
}
