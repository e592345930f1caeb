package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

import kotlinx.coroutines.flow.flow

/**
 * One effect is created per InstanceSelected event. It carries setInstance as a suspend function.
 */
internal data class OnInstanceSelectedEffect(
    private val instanceUiModel: InstanceUiModel,
    private val setInstance: suspend (InstanceUiModel) -> Unit
) : Effect<InstanceSelectionUiState> {
    override fun getDescription(state: InstanceSelectionUiState) = "On instance selected, Set instance id"
    override fun execute(state: InstanceSelectionUiState) = flow<List<Action<InstanceSelectionUiState>>> {
        // This flow emits no action, so the state does not change. An exception from
        // setInstance ends the flow with that exception.
        setInstance(instanceUiModel)
    }
}
