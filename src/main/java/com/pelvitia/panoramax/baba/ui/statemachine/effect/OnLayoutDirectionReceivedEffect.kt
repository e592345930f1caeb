/*
 * Maps a domain LayoutDirection to its UI model and emits one UpdateLayoutDirectionAction, whose
 * reducer makes the actual state change.
 */
package com.pelvitia.panoramax.baba.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.ui.MainUiState
import com.pelvitia.panoramax.baba.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.ui.statemachine.action.UpdateLayoutDirectionAction
import kotlinx.coroutines.flow.flow

data class OnLayoutDirectionReceivedEffect(private val layoutDirection: LayoutDirection) :
    Effect<MainUiState> {

    override fun execute(state: MainUiState) = flow<List<Action<MainUiState>>> {
        // There is no else branch, so a new LayoutDirection value must be mapped here before the
        // code compiles.
        val layoutDirectionUiModel = when (layoutDirection) {
            LayoutDirection.LTR -> LayoutDirectionUiModel.LTR
            LayoutDirection.RTL -> LayoutDirectionUiModel.RTL
        }
        // One list holding one action is emitted once, and then the flow completes.
        emit(listOf(UpdateLayoutDirectionAction(layoutDirectionUiModel)))
    }

    override fun getDescription(state: MainUiState) = Unit

}
