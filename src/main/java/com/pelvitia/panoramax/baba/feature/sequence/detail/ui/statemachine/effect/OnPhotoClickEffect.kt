/*
 * Records which photo was clicked, by id and by list index, and passes the current state plus
 * itself to photoClickFlow when executed; getDescription is empty.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class OnPhotoClickEffect(
    val photoId: String,
    val index: Int
): Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = photoClickFlow(state,this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
