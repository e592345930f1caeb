/*
 * Closes whatever dialog is open by emitting one action that sets the Closed dialog state.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.flow

data object OnDismissDialogEffect : Effect<SequenceDetailUiState> {
    override fun getDescription(state: SequenceDetailUiState) = null

    override fun execute(state: SequenceDetailUiState) = flow {
        // This emits in every state, including Error and Loading, because the state argument is
        // not read.
        emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
    }
}
