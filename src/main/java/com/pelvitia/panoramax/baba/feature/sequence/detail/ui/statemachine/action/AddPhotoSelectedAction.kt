/*
 * Reducer action that adds one photo id to the Loaded state's selection and returns Error and
 * Loading states unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import kotlinx.collections.immutable.toImmutableSet

internal data class AddPhotoSelectedAction(private val photoId: String) : SequenceDetailAction {
  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
      when (state) {
        is SequenceDetailUiState.Error -> state
        is SequenceDetailUiState.Loading -> state
        is SequenceDetailUiState.Loaded -> {
          // Set union, so adding an id that is already selected changes nothing: {a,b} plus b
          // stays {a,b}.
          state.copy(photoIdsSelected = (state.photoIdsSelected + photoId).toImmutableSet())
        }
      }
}
