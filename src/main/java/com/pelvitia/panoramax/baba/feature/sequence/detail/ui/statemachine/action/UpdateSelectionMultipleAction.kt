/*
 * Turns the delete-mode flag of a loaded sequence detail on or off; Loading and Error states pass
 * through unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class UpdateSelectionMultipleAction(private val  enable : Boolean) :
    SequenceDetailAction {

    override fun reduce(state: SequenceDetailUiState): SequenceDetailUiState {
        return when (state) {
            is SequenceDetailUiState.Loading -> state
            is SequenceDetailUiState.Loaded -> {
                // Only the flag changes: photoIdsSelected is kept, so disabling the mode does not
                // clear the selection.
                state.copy(isDeleteModeEnable = enable)
            }
            is SequenceDetailUiState.Error -> state
        }
    }

    override fun getDescription(state: SequenceDetailUiState) = Unit
}
