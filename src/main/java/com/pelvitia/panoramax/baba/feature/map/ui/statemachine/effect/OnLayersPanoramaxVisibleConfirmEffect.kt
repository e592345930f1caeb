package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.flow

data class OnLayersPanoramaxVisibleConfirmEffect(
    val mapLayers: ImmutableSet<*>,
    val layersPanoramaxVisibleChanged: suspend (ImmutableSet<*>) -> Unit,
) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The callback runs only when the flow is collected, once per collection; the flow itself
     * never emits a value.
     */
    override fun execute(state: MapUiState) = flow<Nothing> {
        layersPanoramaxVisibleChanged(mapLayers)
    }
}
