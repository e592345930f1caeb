/*
 * Hands a received immutable list of sequence models to the map state machine by wrapping it in a
 * single update action emitted from a flow.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.action.UpdateSequencesAction
import com.pelvitia.panoramax.baba.core.ui.statemachine.Action

data class OnSequencesReceivedEffect(val sequences: ImmutableList<SequenceUiModel>) :
    Effect<MapUiState> {

    /**
     * The given state is not read; each collection of this cold flow emits exactly one list
     * holding one action.
     */
    override fun execute(state: MapUiState): Flow<List<Action<MapUiState>>> = flow {
        emit(listOf(UpdateSequencesAction(sequences)))
    }

    override fun getDescription(state: MapUiState) {}
}
