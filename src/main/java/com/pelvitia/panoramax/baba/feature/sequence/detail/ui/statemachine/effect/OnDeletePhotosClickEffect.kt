/*
 * Opens the photo-deletion confirmation dialog by emitting a single action that sets the
 * DeletePhotos dialog state.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.flow

data object OnDeletePhotosClickEffect : Effect<SequenceDetailUiState> {
    override fun getDescription(state: SequenceDetailUiState) = null

    override fun execute(state: SequenceDetailUiState) = flow {
        // The emission is guarded, so in the Error or Loading state the flow completes empty and
        // the dialog stays as it was.
        if (state is SequenceDetailUiState.Loaded) {
            emit(
                listOf(
                    UpdateDialogStateAction(SequenceDetailDialogState.DeletePhotos),
                ),
            )
        }
    }
}
