/*
 * A map state-machine effect that, on each collection, emits one batch setting the dialog state to
 * PermissionCatchupLocation, whatever the incoming state holds.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState

data object OnLocationPermissionFailureEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Location permission refused: shows the dialog that explains it.
     */
    override fun execute(state: MapUiState) = flow {
        // Replaces any dialog that was open, since only one dialog state is kept.
        emit(listOf(UpdateDialogStateAction(MapDialogState.PermissionCatchupLocation)))
    }
}
