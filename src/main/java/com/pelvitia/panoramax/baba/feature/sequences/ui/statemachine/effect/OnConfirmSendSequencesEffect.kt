package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnConfirmSendSequencesEffect(
    val sequenceSend: (() -> Unit) -> Unit,
    val onAuthenticationRequired: () -> Unit,
) : Effect<SequencesUiState> {
    /**
     * sequenceSend is not a suspend function, so the flow ends when it returns and cannot wait on
     * work it starts.
     */
    override fun execute(state: SequencesUiState): Flow<Action<SequencesUiState>> =
        flow {
            // The confirmation is dismissed before sending, so the dialog is gone whatever
            // sequenceSend does.
            emit(UpdateDialogStateAction(SequencesDialogState.None))
            // The sender calls back when the user has to sign in first
            sequenceSend(onAuthenticationRequired)
        }
}
