/*
 * Turns one received list of instance UI models into a single UpdateInstanceAction for the state
 * machine, copying the list into an immutable list first.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.action.UpdateInstanceAction
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.flow.flow

internal data class OnInstanceReceivedEffect(
    private val instances: List<InstanceUiModel>,
) : Effect<InstanceSelectionUiState> {
    override fun getDescription(state: InstanceSelectionUiState) = "On instance received"
    /**
     * This is a cold flow that emits exactly one batch holding one action, and it never reads the
     * current state.
     */
    override fun execute(state: InstanceSelectionUiState) = flow<List<Action<InstanceSelectionUiState>>> {
        emit(listOf(UpdateInstanceAction(instances = instances.toImmutableList())))
    }
}
