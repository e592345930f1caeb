/*
 * Sets which dialog SequencesUiState holds by copying in the given SequencesDialogState, and every
 * other field is kept. The dialog effects emit it with Closed, DeleteSequence or
 * ConfirmSendSequences.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState

data class UpdateDialogStateAction(
    val dialogState: SequencesDialogState,
) : Action<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun reduce(state: SequencesUiState) = state.copy(dialogState = dialogState)
}
