/*
 * Reducer action that clears the whole photo selection in the Loaded state and returns other
 * states unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import kotlinx.collections.immutable.persistentSetOf

internal data object ResetPhotoSelectedAction : SequenceDetailAction {

  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
      when (state) {
        is SequenceDetailUiState.Error -> state
        is SequenceDetailUiState.Loading -> state
        is SequenceDetailUiState.Loaded -> {
          // An empty persistent set replaces any selection, even one that is already empty.
          state.copy(photoIdsSelected = persistentSetOf())
        }
      }
}
