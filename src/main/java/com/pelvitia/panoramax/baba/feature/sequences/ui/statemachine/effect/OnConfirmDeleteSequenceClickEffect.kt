/*
 * Handles the confirmed deletion of one sequence. When the flow is collected, it first emits a
 * single action that closes the dialog, and then calls the injected onDeleteSequence with
 * sequenceId. No action is emitted after the deletion.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnConfirmDeleteSequenceClickEffect(
    val sequenceId: String,
    val onDeleteSequence: suspend (String) -> Unit,
) : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            emit(listOf(UpdateDialogStateAction(dialogState = SequencesDialogState.Closed)))
            // This runs only after emit returns, so the dialog is already closed. An exception
            // thrown here reaches whoever collects the flow.
            onDeleteSequence(sequenceId)
        }
}
