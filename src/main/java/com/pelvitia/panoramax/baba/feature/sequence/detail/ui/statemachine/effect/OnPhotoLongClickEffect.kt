/*
 * Names the long-pressed photo by id and, on execute, returns photoLongClickFlow for this effect
 * while leaving the current state unused; getDescription does nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class OnPhotoLongClickEffect(
    val photoId: String,
): Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = photoLongClickFlow(this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
