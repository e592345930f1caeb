package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateMapStyleAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * The set arrives through the effect's mapLayers field and is handed to the map style update as a
 * single action.
 */
class LayersPanoramaxVisibleReceivedExecute(private val effect: OnChangeLayersPanoramaxEffect) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdateMapStyleAction>>) {
        collector.emit(listOf(UpdateMapStyleAction(effect.mapLayers)))
    }
}
