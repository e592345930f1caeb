package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionEvent
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

import kotlinx.coroutines.flow.flow

/**
 * A new effect is created for each InstancesReceived event, holding that event's list rather than
 * the list stored in the state.
 */
internal data class OnInstanceReceivedEffect(
    private val instances: List<InstanceUiModel>,
) : Effect<InstanceSelectionEvent, InstanceSelectionUiState> {
    override val InstanceSelectionUiState.description: String get() = "On instance received, auto click if instanceId is set"
    override fun execute(state: InstanceSelectionUiState) = flow<InstanceSelectionEvent> {

    }
}
