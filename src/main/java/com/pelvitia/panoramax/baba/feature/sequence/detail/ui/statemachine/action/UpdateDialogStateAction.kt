/*
 * Reducer action that swaps in a new dialog state on a Loaded screen, while Error and Loading
 * ignore it and come back unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class UpdateDialogStateAction(private val dialogState: SequenceDetailDialogState) : SequenceDetailAction {

  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
      when (state) {
        is SequenceDetailUiState.Error -> state
        is SequenceDetailUiState.Loading -> state
        is SequenceDetailUiState.Loaded -> {
          // Replaces the dialog state outright, with no merge with the previous one.
          state.copy(dialogState = dialogState)
        }
      }
}
