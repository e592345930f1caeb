/*
 * Closes whatever dialog is open. As a data object it carries no data, and its flow emits one
 * action that sets the dialog state to Closed and then completes.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data object OnDismissDialogEffect : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            // Closed is set without checking state, so dismissing when no dialog is open just
            // writes Closed again.
            emit(listOf(UpdateDialogStateAction(dialogState = SequencesDialogState.Closed)))
        }
}
