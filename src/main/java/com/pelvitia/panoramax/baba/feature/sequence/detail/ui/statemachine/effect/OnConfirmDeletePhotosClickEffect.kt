/*
 * Carries out a confirmed deletion of the selected photos as a flow of action lists, and only in
 * the Loaded state. When every photo of the sequence is selected it first calls
 * onFullDeletePhotos. It then emits the Deleting dialog state and suspends on onDeletePhotos with
 * the selected ids. Last, it emits one list that closes the dialog, clears the selection and
 * leaves multiple-selection mode.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.ResetPhotoSelectedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateSelectionMultipleAction
import kotlinx.coroutines.flow.flow

/**
 * Both callbacks suspend inside the flow body, so each emission waits for the call before it to
 * return; if one throws, the flow ends with that exception and the closing list is never emitted.
 */
data class OnConfirmDeletePhotosClickEffect(
    private val onDeletePhotos: suspend (List<String>) -> Unit,
    private val onFullDeletePhotos: suspend () -> Unit,
) : Effect<SequenceDetailUiState> {

    override fun getDescription(state: SequenceDetailUiState) = null

    override fun execute(state: SequenceDetailUiState) = flow {
        when (state) {
            is SequenceDetailUiState.Error -> return@flow
            is SequenceDetailUiState.Loading -> return@flow
            is SequenceDetailUiState.Loaded -> {
                // Every photo of the sequence is selected
                if (state.photoIdsSelected.size == state.sequence.totalPhotos) {
                    // Example: with 12 ids selected and totalPhotos 12 this runs, and with 11
                    // selected it is skipped; in both cases the steps below still run.
                    onFullDeletePhotos()
                }
                emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Deleting)))
                // The ids are read from the state passed to execute, so a selection changed after
                // the effect starts is not seen here.
                onDeletePhotos(state.photoIdsSelected.toList())

                emit(
                    listOf(
                        UpdateDialogStateAction(SequenceDetailDialogState.Closed),
                        ResetPhotoSelectedAction,
                        UpdateSelectionMultipleAction(false),
                    )
                )
            }
        }
    }
}
