/*
 * A state-machine effect that carries the layer set. When executed, it emits a single batch
 * holding one UpdateMapStyleAction with that set, and it reads nothing from the state.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateMapStyleAction
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.flow

/**
 * The stored set of visible layers was read: the map shows those layers.
 */
data class OnChangeLayersPanoramaxEffect(val mapLayers: ImmutableSet<MapLayerUiModel>) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null

    /**
     * The flow completes after its one emission.
     */
    override fun execute(state: MapUiState) = flow {
        emit(listOf(UpdateMapStyleAction(mapLayers)))
    }
}
