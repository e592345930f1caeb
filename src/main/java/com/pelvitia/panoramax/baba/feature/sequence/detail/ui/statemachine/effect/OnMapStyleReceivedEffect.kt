/*
 * Effect that turns an already received map style into a state update. When run, it emits once: a
 * one-element list holding an UpdateMapStyleAction for that style.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateMapStyleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnMapStyleReceivedEffect(private val mapStyle: MapStyleUiModel) : SequenceDetailEffect {
    /**
     * Returns Unit, so this effect gives no description.
     */
    override fun getDescription(state: SequenceDetailUiState) = Unit

    /**
     * The state argument is not used; the output depends only on the constructor's mapStyle.
     */
    override fun execute(state: SequenceDetailUiState): Flow<List<Action<SequenceDetailUiState>>> {
        return flow {
            emit(listOf(UpdateMapStyleAction(mapStyle)))
        }
    }
}
