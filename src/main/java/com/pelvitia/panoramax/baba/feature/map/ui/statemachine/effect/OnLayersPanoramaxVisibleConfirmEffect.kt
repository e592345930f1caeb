/*
 * A map state-machine effect built with a layer set and a suspending callback; collecting its flow
 * hands the set to the callback and, once that returns, emits an action that closes the dialog.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState

data class OnLayersPanoramaxVisibleConfirmEffect(
    val mapLayers: ImmutableSet<*>,
    val layersPanoramaxVisibleChanged: suspend (ImmutableSet<*>) -> Unit,
) : Effect<MapUiState> {
    override fun getDescription(state: MapUiState) = null
    /**
     * The callback runs only when the flow is collected, once per collection; then the dialog
     * closes.
     */
    override fun execute(state: MapUiState) = flow {
        // The call suspends the flow until it returns; if it throws, the emit below never happens,
        // so the dialog stays open and the exception reaches the collector.
        layersPanoramaxVisibleChanged(mapLayers)
        emit(listOf(UpdateDialogStateAction(MapDialogState.Closed)))
    }
}
