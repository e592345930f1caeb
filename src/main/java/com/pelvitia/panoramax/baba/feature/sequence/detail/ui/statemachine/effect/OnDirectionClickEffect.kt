/*
 * Opens the direction dialog for one photo. The photo id, direction and optional position given at
 * construction are passed unchanged into a Direction dialog state, which is emitted as a single
 * action.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.flow

/**
 * This is a plain class rather than a data class, so two instances with equal values are still not
 * equal to each other.
 */
class OnDirectionClickEffect(
    private val photoId: String,
    private val direction: Float,
    private val latLng: LatLng?,
) : Effect<SequenceDetailUiState> {
    override fun getDescription(state: SequenceDetailUiState) = null

    /**
     * The state is not examined, so this emits the same action in any state; a null latLng is
     * passed through as null.
     */
    override fun execute(state: SequenceDetailUiState) = flow {
        emit(
            listOf(
                UpdateDialogStateAction(
                    SequenceDetailDialogState.Direction(
                        photoId = photoId,
                        direction = direction,
                        latLng = latLng,
                    ),
                ),
            ),
        )
    }
}
