/*
 * Deletes the whole sequence once the user confirms, and does so only in the Loaded state. The
 * flow emits a Deleting dialog state, suspends on onDeleteSequence with the sequence id, and then
 * emits Closed. In the Error or Loading state the flow completes without emitting anything.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.flow

data class OnConfirmDeleteSequenceClickEffect(
    private val onDeleteSequence: suspend (String) -> Unit,
) : Effect<SequenceDetailUiState> {

    override fun getDescription(state: SequenceDetailUiState) = null

    override fun execute(state: SequenceDetailUiState) = flow {
        when (state) {
            is SequenceDetailUiState.Error -> return@flow
            is SequenceDetailUiState.Loading -> return@flow
            is SequenceDetailUiState.Loaded -> {
                // This is emitted before the suspending call, so the dialog shows Deleting while
                // the deletion runs.
                emit(
                    listOf(
                        UpdateDialogStateAction(SequenceDetailDialogState.Deleting),
                    ),
                )
                onDeleteSequence(state.sequence.id)
                // This is reached only after onDeleteSequence returns normally; if it throws,
                // Closed is never emitted.
                emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
            }
        }
    }
}
