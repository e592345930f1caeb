/*
 * Replaces the whole list of sequences held in the map state with the given immutable list.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.collections.immutable.ImmutableList
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel

data class UpdateSequencesAction(val sequences: ImmutableList<SequenceUiModel>) : Action<MapUiState> {
    override fun getDescription(state: MapUiState) {
    }

    /**
     * Nothing is merged with the old list, so an empty list leaves no sequences.
     */
    override fun reduce(state: MapUiState): MapUiState = state.copy(sequences = sequences)
}
