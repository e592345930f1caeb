/*
 * Wraps a received map style so the state machine can apply it; execute emits one single-action
 * list and then completes.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.MapAction
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateMapStyleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Effect triggered when a map style is received.
 *
 * Applies [mapStyle] to the [MapUiState].
 */
class OnMapStyleReceivedEffect(private val mapStyle: MapStyleUiModel) : MapEffect {
    override fun execute(state: MapUiState): Flow<List<MapAction>> = flow {
        // The state argument is ignored, so the style captured at construction is applied even if
        // the state already holds it.
        emit(listOf(UpdateMapStyleAction(mapStyle)))
    }
}
