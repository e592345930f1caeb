/*
 * A field-less singleton effect whose execute ignores the incoming state and returns whatever
 * editNameFlow produces; getDescription has an empty body.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data object OnEditNameEffect: Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = editNameFlow()

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
