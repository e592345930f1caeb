/*
 * Turns sequence detail effects into flows of action lists for the state machine. Each function
 * reads the current state and the effect and emits the actions that change dialogs, the selection
 * or the full-screen viewer. Some then call a callback carried by the effect. Most require a
 * Loaded state and emit nothing otherwise. Where a dialog closes and a callback runs, the close is
 * emitted before the callback is awaited.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.FullScreenOverlayState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SendAvailabilityUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.AddPhotoSelectedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.RemovePhotoSelectedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.ResetPhotoSelectedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateFullScreenOverlayAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateSelectionMultipleAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

private typealias Actions = List<Action<SequenceDetailUiState>>

/**
 * Shared by the flows that only open a dialog: it makes one emission holding a single dialog-state
 * action, then completes.
 */
private fun dialog(dialogState: SequenceDetailDialogState): Flow<Actions> =
    flowOf(listOf(UpdateDialogStateAction(dialogState)))

internal fun editNameFlow() = dialog(SequenceDetailDialogState.EditName)

internal fun mapStyleChangeFlow() = dialog(SequenceDetailDialogState.MapStyle)

internal fun missingLocationFlow() = dialog(SequenceDetailDialogState.MissingLocation)

/**
 * Opens the update-location confirmation carrying the photo id and the chosen point.
 */
internal fun locationSelectedFlow(state: SequenceDetailUiState, effect: OnLocationSelectedEffect) =
    dialog(SequenceDetailDialogState.UpdateLocation(effect.photoId, effect.latLng))

/**
 * Without a loaded sequence nothing is emitted and the name is not saved. Otherwise the dialog
 * closes first, then the new name is written for the sequence's id.
 */
internal fun editNameConfirmedFlow(state: SequenceDetailUiState, effect: OnEditNameConfirmedEffect) = flow<Actions> {
    if (state !is SequenceDetailUiState.Loaded) return@flow
    emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
    effect.onEditNameConfirmed(state.sequence.id, effect.newName)
}

/**
 * Closes the dialog, then applies the chosen map style; the state is not needed.
 */
internal fun mapStyleChangedConfirmFlow(effect: OnMapStyleChangedConfirmEffect) = flow<Actions> {
    emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
    effect.mapStyleChanged(effect.mapStyle)
}

/** In selection mode a tap toggles the photo (leaving the mode with the last one); else it opens the viewer. */
internal fun photoClickFlow(state: SequenceDetailUiState, effect: OnPhotoClickEffect) = flow<Actions> {
    if (state !is SequenceDetailUiState.Loaded) return@flow
    when {
        // Outside selection mode the tap opens the full-screen viewer at the photo's list index,
        // not at its id.
        !state.isDeleteModeEnable ->
            emit(listOf(UpdateFullScreenOverlayAction(FullScreenOverlayState.Photos(effect.index))))
        // Example with {a, b} selected: tapping c adds c, and tapping b removes b and leaves {a}.
        // Tapping a then reaches the next branch.
        effect.photoId !in state.photoIdsSelected -> emit(listOf(AddPhotoSelectedAction(effect.photoId)))
        // Removing the only selected photo also leaves selection mode, so the mode does not stay
        // on with an empty selection after this tap.
        state.photoIdsSelected.size == 1 ->
            emit(listOf(RemovePhotoSelectedAction(effect.photoId), UpdateSelectionMultipleAction(false)))
        else -> emit(listOf(RemovePhotoSelectedAction(effect.photoId)))
    }
}

/**
 * A long press enters selection mode and selects the pressed photo in one batch.
 */
internal fun photoLongClickFlow(effect: OnPhotoLongClickEffect): Flow<Actions> =
    flowOf(listOf(UpdateSelectionMultipleAction(true), AddPhotoSelectedAction(effect.photoId)))

/** Deleting from the viewer selects that photo alone and asks to confirm. */
internal fun photoDeleteFlow(effect: OnPhotoDeleteEffect): Flow<Actions> =
    flowOf(
        listOf(
            ResetPhotoSelectedAction,
            AddPhotoSelectedAction(effect.photoId),
            UpdateDialogStateAction(SequenceDetailDialogState.DeletePhotos),
        ),
    )

/**
 * Clears the selection and leaves selection mode together.
 */
internal fun resetPhotosSelectedFlow(): Flow<Actions> =
    flowOf(listOf(ResetPhotoSelectedAction, UpdateSelectionMultipleAction(false)))

/**
 * Emits no actions. With a loaded sequence and at least one URI, it hands the URIs to the upload
 * callback for that sequence; otherwise it does nothing.
 */
internal fun photoPickedFlow(state: SequenceDetailUiState, effect: OnPhotoPickedEffect) = flow<Actions> {
    if (state is SequenceDetailUiState.Loaded && effect.uris.isNotEmpty()) {
        effect.onUploadFile(state.sequence.id, effect.uris)
    }
}

/** Photos without a location or a sequence that can't be sent open a dialog; otherwise a confirm, then the sequence is sent. */
internal fun sendSequenceClickFlow(state: SequenceDetailUiState, effect: OnSendSequenceClickEffect) = flow<Actions> {
    if (state !is SequenceDetailUiState.Loaded) return@flow
    when (state.sequence.sendAvailability) {
        SendAvailabilityUiModel.MISSING_LOCATION ->
            emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.MissingLocation)))
        SendAvailabilityUiModel.UNSUPPORTED ->
            emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.CanNotSend)))
        // Sending takes two steps. The first click while sending is OK opens the confirmation; a
        // click while that dialog is showing closes it and sends the sequence.
        SendAvailabilityUiModel.OK -> if (state.dialogState != SequenceDetailDialogState.ConfirmSendSequences) {
            emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.ConfirmSendSequences)))
        } else {
            emit(listOf(UpdateDialogStateAction(SequenceDetailDialogState.Closed)))
            effect.onSequenceSend(state.sequence.id)
        }
    }
}
