/*
 * Reducer action that sets the full-screen overlay state only when the screen is Loaded, and in
 * Error or Loading it returns the same state.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.FullScreenOverlayState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class UpdateFullScreenOverlayAction(val fullScreenOverlayState: FullScreenOverlayState) : SequenceDetailAction {

  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
      when (state) {
        is SequenceDetailUiState.Error -> state
        is SequenceDetailUiState.Loading -> state
        is SequenceDetailUiState.Loaded -> {
          // Overwrites the previous overlay state and keeps every other Loaded field, including
          // the selection.
          state.copy(fullScreenOverlayState = fullScreenOverlayState)
        }
      }
}
