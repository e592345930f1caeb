/*
 * A field-less singleton effect that discards the state argument and returns the result of
 * mapStyleChangeFlow; getDescription does nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data object OnMapStyleChangeEffect: Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = mapStyleChangeFlow()

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
