/*
 * Opens the sequence-deletion confirmation dialog by emitting a single action that sets the
 * DeleteSequence dialog state.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.flow

data object OnDeleteSequenceClickEffect : Effect<SequenceDetailUiState> {
    override fun getDescription(state: SequenceDetailUiState) = null

    /**
     * Unlike OnDeletePhotosClickEffect, this does not check the state, so it emits even in the
     * Error or Loading state.
     */
    override fun execute(state: SequenceDetailUiState) = flow {
        emit(
            listOf(
                UpdateDialogStateAction(SequenceDetailDialogState.DeleteSequence),
            ),
        )
    }
}
