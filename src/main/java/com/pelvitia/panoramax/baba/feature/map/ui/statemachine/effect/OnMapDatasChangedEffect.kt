/*
 * A map state-machine effect that ignores the incoming state and emits one batch switching the
 * dialog state to MapData.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState

data object OnMapDatasChangedEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Shows the layers dialog.
     */
    override fun execute(state: MapUiState) = flow {
        // Only the dialog state is set here; nothing about the layers is read or changed by this
        // effect.
        emit(listOf(UpdateDialogStateAction(MapDialogState.MapData)))
    }
}
