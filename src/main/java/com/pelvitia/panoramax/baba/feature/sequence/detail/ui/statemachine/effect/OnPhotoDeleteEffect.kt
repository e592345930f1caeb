/*
 * Names one photo by id and, on execute, returns photoDeleteFlow applied to this effect alone,
 * without passing the incoming state on.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class OnPhotoDeleteEffect(
    val photoId: String,
): Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = photoDeleteFlow(this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
