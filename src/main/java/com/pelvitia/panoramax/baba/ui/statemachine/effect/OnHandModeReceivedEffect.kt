/*
 * Turns a received hand mode into state. execute ignores the state and emits a flow holding one
 * list with an UpdateHandModeAction, and the effect is described by the mode's name.
 */
package com.pelvitia.panoramax.baba.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.ui.MainUiState
import com.pelvitia.panoramax.baba.ui.statemachine.action.UpdateHandModeAction
import kotlinx.coroutines.flow.flowOf

data class OnHandModeReceivedEffect(private val handModeUiModel: HandModeUiModel) : Effect<MainUiState> {

    override fun execute(state: MainUiState) =
        flowOf<List<Action<MainUiState>>>(listOf(UpdateHandModeAction(handModeUiModel)))

    override fun getDescription(state: MainUiState) = handModeUiModel.name
}
