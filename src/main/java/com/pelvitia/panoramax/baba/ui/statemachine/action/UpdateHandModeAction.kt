/*
 * Reduces MainUiState by copying it with only handModeUiModel replaced, so every other field keeps
 * its value; it gives no description beyond Unit.
 */
package com.pelvitia.panoramax.baba.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.ui.MainUiState

data class UpdateHandModeAction(private val handModeUiModel: HandModeUiModel) : Action<MainUiState> {
    override fun getDescription(state: MainUiState) = Unit

    override fun reduce(state: MainUiState) = state.copy(handModeUiModel = handModeUiModel)
}
