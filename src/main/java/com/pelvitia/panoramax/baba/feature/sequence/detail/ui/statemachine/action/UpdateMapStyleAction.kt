/*
 * Reducer action that sets the map style in all three states, Error, Loading and Loaded, while the
 * other actions ignore states that are not Loaded.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel

class UpdateMapStyleAction(val mapStyle: MapStyleUiModel) : SequenceDetailAction {
  override fun getDescription(state: SequenceDetailUiState) = Unit

  override fun reduce(
      state: SequenceDetailUiState
  ): SequenceDetailUiState =
    when (state) {
      is SequenceDetailUiState.Error -> {
        // Each branch needs its own copy call because each state type has its own copy function.
        state.copy(mapStyle = mapStyle)
      }
      is SequenceDetailUiState.Loading -> {
        state.copy(mapStyle = mapStyle)
      }
      is SequenceDetailUiState.Loaded -> {
        state.copy(mapStyle = mapStyle)
      }
    }
}
