package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import kotlinx.coroutines.flow.flow

data class OnMapStyleChangedConfirmEffect(
    val mapStyle: MapStyleUiModel,
    val mapStyleChanged: (mapStyle: MapStyleUiModel?) -> Unit,
) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The callback runs on each collection with a non-null style, though its type also accepts
     * null.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {
        mapStyleChanged(mapStyle)
    }
}
