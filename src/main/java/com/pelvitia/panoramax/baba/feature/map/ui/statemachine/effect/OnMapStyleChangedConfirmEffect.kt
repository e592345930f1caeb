package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState

data class OnMapStyleChangedConfirmEffect(
    val mapStyle: MapStyleUiModel,
    val applyMapStyle: suspend (mapStyle: MapStyleUiModel?) -> Unit,
) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The callback runs on each collection with a non-null style, though its type also accepts
     * null; then the dialog closes.
     */
    override fun execute(state: MapUiState) = flow {
        applyMapStyle(mapStyle)
        emit(listOf(UpdateDialogStateAction(MapDialogState.Closed)))
    }
}
