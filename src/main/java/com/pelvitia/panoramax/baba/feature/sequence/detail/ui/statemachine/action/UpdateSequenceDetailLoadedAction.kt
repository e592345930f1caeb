/*
 * Applies a freshly loaded sequence to the detail screen state. From Loading or Error it builds a
 * Loaded state with overlay and dialog closed, an empty selection and delete mode off, keeping the
 * map style; an existing Loaded state only swaps its sequence.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.FullScreenOverlayState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel

import kotlinx.collections.immutable.persistentSetOf

data class UpdateSequenceDetailLoadedAction(private val sequence: SequenceDetailUiModel) :
    SequenceDetailAction {

    override fun reduce(state: SequenceDetailUiState): SequenceDetailUiState {
        return when (state) {
            is SequenceDetailUiState.Loading -> {
                SequenceDetailUiState.Loaded(
                    sequence = sequence,
                    fullScreenOverlayState = FullScreenOverlayState.Closed,
                    dialogState = SequenceDetailDialogState.Closed,
                    photoIdsSelected = persistentSetOf(),
                    isDeleteModeEnable = false,
                    mapStyle = state.mapStyle
                )
            }
            is SequenceDetailUiState.Loaded -> state.copy(sequence = sequence)
            is SequenceDetailUiState.Error -> {
                // Same defaults as from Loading, so recovering from an error starts with nothing
                // selected.
                SequenceDetailUiState.Loaded(
                    sequence = sequence,
                    fullScreenOverlayState = FullScreenOverlayState.Closed,
                    dialogState = SequenceDetailDialogState.Closed,
                    photoIdsSelected = persistentSetOf(),
                    isDeleteModeEnable = false,
                    mapStyle = state.mapStyle
                )
            }
        }
    }

    override fun getDescription(state: SequenceDetailUiState) = Unit
}
