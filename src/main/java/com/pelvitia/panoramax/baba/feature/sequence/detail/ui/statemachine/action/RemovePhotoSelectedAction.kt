/*
 * Reducer action that drops one photo id from the Loaded state's selection, while Error and
 * Loading pass through unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import kotlinx.collections.immutable.toImmutableSet

internal data class RemovePhotoSelectedAction(private val photoId: String) : SequenceDetailAction {

  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
      when (state) {
        is SequenceDetailUiState.Error -> state
        is SequenceDetailUiState.Loading -> state
        is SequenceDetailUiState.Loaded -> {
          // Removing an id that is not selected changes nothing: {a,b} minus c stays {a,b}, and
          // the result is made immutable again.
          state.copy(
              photoIdsSelected =
                  (state.photoIdsSelected - photoId).toImmutableSet(),
          )
        }
      }
}
