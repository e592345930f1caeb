/*
 * Reducer action that puts the given sequence model into the sequence-detail UI state and keeps
 * every other state field as it was.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel

data class UpdateSequenceDetailAction(
    private val sequence: SequenceDetailUiModel
) : SequenceDetailAction {
    override fun reduce(state: SequenceDetailUiState): SequenceDetailUiState {
        // copy builds a new state, so the incoming state object is left unchanged.
        return state.copy(sequence = sequence)
    }
}
