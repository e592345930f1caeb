/*
 * Reducer that swaps only the layout direction in MainUiState; copy keeps every other field as it
 * was.
 */
package com.pelvitia.panoramax.baba.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.ui.MainUiState
import com.pelvitia.panoramax.baba.ui.model.LayoutDirectionUiModel

data class UpdateLayoutDirectionAction(private val layoutDirectionUiModel: LayoutDirectionUiModel) :
    Action<MainUiState> {
    /**
     * Returns Unit, so this action gives no description.
     */
    override fun getDescription(state: MainUiState) = Unit
    override fun reduce(state: MainUiState) = state.copy(layoutDirectionUiModel = layoutDirectionUiModel)

}
