package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnTakePhotoEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateMapStyleAction

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.FlowCollector

/**
 * The set arrives through the effect's takePhoto field and is handed to the map style update as a
 * single action.
 */
class LayersPanoramaxVisibleReceivedExecute(private val effect: OnTakePhotoEffect) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdateMapStyleAction>>) {
        // The effect's payload holds the set of visible layers
        @Suppress("UNCHECKED_CAST")
        collector.emit(listOf(UpdateMapStyleAction(effect.takePhoto as ImmutableSet<Nothing>)))
    }
}
