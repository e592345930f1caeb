/*
 * Asks for confirmation before sending. The flow emits one action that sets the dialog state to
 * ConfirmSendSequences and then completes; the send itself runs in OnConfirmSendSequencesEffect.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data object OnSendSequencesClickEffect : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            // Nothing is read from state, so a second click while the dialog is open sets the same
            // dialog state again.
            emit(listOf(UpdateDialogStateAction(dialogState = SequencesDialogState.ConfirmSendSequences)))
        }
}
