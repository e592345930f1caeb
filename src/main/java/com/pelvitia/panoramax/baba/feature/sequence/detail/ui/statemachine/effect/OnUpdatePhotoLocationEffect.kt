/*
 * Defines an effect that, when its flow is collected, passes one photo's id and coordinates to the
 * injected location updater and emits no actions back to the state machine.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

import kotlinx.coroutines.flow.flow

internal data class OnUpdatePhotoLocationEffect(
    private val photoId: String,
    private val latLng: LatLng,
    private val updatePhotoLocation: UpdatePhotoLocation,
) : Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = flow<Nothing> {
        // Nothing runs until the flow is collected.
        updatePhotoLocation(photoId, latLng)
    }

    override fun getDescription(state: SequenceDetailUiState) {
    }
}
