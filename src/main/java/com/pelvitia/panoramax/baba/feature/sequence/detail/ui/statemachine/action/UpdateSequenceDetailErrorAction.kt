/*
 * Moves the sequence detail screen into its Error state with the given reason, whatever state it
 * was in.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.ErrorReasonUiModel

data class UpdateSequenceDetailErrorAction(
    private val reason: ErrorReasonUiModel,
) :
    SequenceDetailAction {

    override fun reduce(state: SequenceDetailUiState): SequenceDetailUiState {
        // Every branch builds a new Error rather than copying, so any loaded sequence, selection
        // or dialog is dropped; only mapStyle carries over, and an earlier Error's reason is
        // replaced.
        return when (state) {
            is SequenceDetailUiState.Loading -> SequenceDetailUiState.Error(
                reason,
                state.mapStyle
            )
            is SequenceDetailUiState.Loaded -> SequenceDetailUiState.Error(
                reason,
                state.mapStyle
            )
            is SequenceDetailUiState.Error -> SequenceDetailUiState.Error(
                reason,
                state.mapStyle
            )
        }
    }

    override fun getDescription(state: SequenceDetailUiState) = Unit
}
