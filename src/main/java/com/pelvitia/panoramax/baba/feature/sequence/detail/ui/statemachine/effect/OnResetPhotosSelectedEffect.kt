/*
 * A field-less singleton effect whose execute discards the state argument and returns
 * resetPhotosSelectedFlow's result; its getDescription does nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data object OnResetPhotosSelectedEffect : Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = resetPhotosSelectedFlow()

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
