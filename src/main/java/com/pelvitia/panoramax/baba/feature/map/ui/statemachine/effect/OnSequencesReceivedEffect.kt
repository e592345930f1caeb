package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.domain.model.LocalPhoto
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.MapAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnSequencesReceivedEffect(val sequences: ImmutableList<LocalPhoto>) :
    Effect<MapUiState> {

    /**
     * Emits exactly one UpdateSequences action with the received list; the flow is cold, so
     * nothing is sent until it is collected.
     */
    override fun execute(state: MapUiState): Flow<MapAction> = flow {
        emit(MapAction.UpdateSequences(sequences))
    }

    override fun getDescription(state: MapUiState) {}
}
