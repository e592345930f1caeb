/*
 * Opens the delete dialog for one sequence. The flow emits one action that sets the dialog state
 * to DeleteSequence and then completes. Nothing is deleted here;
 * OnConfirmDeleteSequenceClickEffect does the deletion.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnDeleteSequenceClickEffect(val sequence: SequenceUiModel) : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            // The dialog state holds the whole SequenceUiModel, not only its id, so the dialog
            // keeps the sequence that was clicked.
            emit(listOf(UpdateDialogStateAction(dialogState = SequencesDialogState.DeleteSequence(sequence))))
        }
}
