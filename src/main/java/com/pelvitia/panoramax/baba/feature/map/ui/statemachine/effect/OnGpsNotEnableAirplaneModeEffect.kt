/*
 * A map state-machine effect that ignores the incoming state and emits one batch switching the
 * dialog state to GpsSettings.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState

data object OnGpsNotEnableAirplaneModeEffect : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * Location is off: shows the GPS settings dialog.
     */
    override fun execute(state: MapUiState) = flow {
        // Any dialog already shown is replaced, since the dialog state holds a single value.
        emit(listOf(UpdateDialogStateAction(MapDialogState.GpsSettings)))
    }
}
