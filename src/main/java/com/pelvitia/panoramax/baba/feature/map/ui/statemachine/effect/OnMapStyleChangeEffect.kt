package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.MapAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Effect triggered when the user asks to change the map style.
 *
 * Sets the dialog state to [MapDialogState.MapStyle] so that the map style dialog is shown.
 */
data object OnMapStyleChangeEffect : MapEffect {
    override fun execute(state: MapUiState): Flow<List<MapAction>> = flow {
        // The state is not read, so the dialog is requested whatever style is applied or dialog is
        // already open.
        emit(listOf(UpdateDialogStateAction(MapDialogState.MapStyle)))
    }
}
