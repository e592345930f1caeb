/*
 * A singleton effect with no fields whose execute drops the state argument and returns what
 * missingLocationFlow produces; its getDescription body is empty.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data object OnPhotoMissingLocationEffect: Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = missingLocationFlow()

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
