/*
 * Side effect that closes the full-screen overlay of the sequence detail: it ignores the state it
 * is given and emits one list holding a single UpdateFullScreenOverlayAction with Closed, which
 * the state machine then reduces.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.FullScreenOverlayState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateFullScreenOverlayAction

import kotlinx.coroutines.flow.flow

data object OnCloseFullScreenOverlayEffect : Effect<SequenceDetailUiState> {

    /**
     * Returns Unit, so this effect supplies no description.
     */
    override fun getDescription(state: SequenceDetailUiState) = Unit

    /**
     * Reads no state. It closes the overlay in every state.
     */
    override fun execute(state: SequenceDetailUiState) = flow {
        emit(listOf(UpdateFullScreenOverlayAction(FullScreenOverlayState.Closed)))
    }
}
