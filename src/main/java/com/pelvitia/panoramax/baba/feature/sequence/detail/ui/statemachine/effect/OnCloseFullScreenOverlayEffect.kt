package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

import kotlinx.coroutines.flow.flow

data object OnCloseFullScreenOverlayEffect : Effect<SequenceDetailUiState, SequenceDetailEvent> {

    override fun getDescription(state: SequenceDetailUiState) = Unit

    /**
     * Reads no state and changes none. It emits a single CloseFullScreenOverlay event in every
     * state.
     */
    override fun execute(state: SequenceDetailUiState) = flow {
        emit(SequenceDetailEvent.CloseFullScreenOverlay)
    }
}
