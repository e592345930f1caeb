/*
 * Handles the confirmed sending of sequences. When the flow is collected, it emits one action that
 * closes the dialog, and then suspends in sequenceSend until that returns. This effect does not
 * call onAuthenticationRequired itself; it only hands it to sequenceSend.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnConfirmSendSequencesEffect(
    val sequenceSend: suspend (() -> Unit) -> Unit,
    val onAuthenticationRequired: () -> Unit,
) : Effect<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flow {
            // The dialog is closed before the send starts, so it does not stay open while
            // sequenceSend suspends.
            emit(listOf(UpdateDialogStateAction(SequencesDialogState.Closed)))
            // The sender calls back when the user has to sign in first
            sequenceSend(onAuthenticationRequired)
        }
}
