/*
 * Passes a received keep-camera-zoom flag into settings state by emitting it as the only
 * UpdateKeepCameraZoomEnabledAction in a one-element list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateKeepCameraZoomEnabledAction

import kotlinx.coroutines.flow.FlowCollector

class KeepCameraZoomReceivedExecute(private val enabled: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdateKeepCameraZoomEnabledAction>>) {
        collector.emit(listOf(UpdateKeepCameraZoomEnabledAction(enabled)))
    }
}
