/*
 * Defines an effect that, when its flow is collected, calls the injected direction updater for one
 * photo and emits no actions, so the state stays unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

import kotlinx.coroutines.flow.flow

internal data class OnUpdatePhotoDirectionEffect(
    private val photoId: String,
    private val direction: Float,
    private val updatePhotoDirection: UpdatePhotoDirection,
) : Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = flow<Nothing> {
        // Runs only on collection; the flow is typed Nothing.
        updatePhotoDirection(photoId, direction)
    }

    override fun getDescription(state: SequenceDetailUiState) {
    }
}
