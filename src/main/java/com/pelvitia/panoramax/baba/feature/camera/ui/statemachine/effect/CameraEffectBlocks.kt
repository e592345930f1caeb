/*
 * Turns each camera effect into a flow of action lists that the state machine reduces into
 * CameraUiState. Most blocks emit one list at once. Blocks that persist a setting call the
 * effect's callback inside a flow and then emit nothing or only a dialog change; for those, a
 * separate received effect brings the stored value back later. Blocks that need the current state
 * take it as a second argument, and recordSequenceBlock runs the take-photo effect itself and
 * folds that effect's actions into its own list.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.BrightnessRecordingAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateBrightnessAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateCameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateCameraZoomRatioAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateCropModeAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateFlashModeAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateGpsEnabledAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateIsPreferSdCardStorageAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateLastCurrentSequenceAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateShowAccuracyEnabledAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateUserHeadingAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList

// The bodies of the camera effects: each turns one effect into the actions that reduce the state.

private typealias CameraActions = Flow<List<Action<CameraUiState>>>

/**
 * Wraps the given actions in one emitted list, so they reach the reducer together and in the order
 * given.
 */
private fun actions(vararg actions: Action<CameraUiState>): CameraActions = flowOf(actions.toList())

/**
 * The photo mode gets back the saved flash mode; the sequence mode takes its photos without flash.
 */
internal fun cameraModeChangedBlock(effect: OnCameraModeChangedEffect): CameraActions = flow {
    // Example: switching to a sequence mode emits that mode with OFF, while switching back to
    // photo mode asks the effect for the stored photo flash mode.
    val flashMode = if (effect.cameraMode.isPhotoMode()) effect.photoFlashMode() else FlashModeUiModel.OFF
    // The mode and the flash mode go out in the same list, so the state never shows the new mode
    // with the old flash.
    emit(listOf(UpdateCameraMode(effect.cameraMode), UpdateFlashModeAction(flashMode)))
}

/**
 * No stored ratio (keeping the zoom is off) leaves the zoom as it is.
 */
internal fun zoomRatioReceivedBlock(effect: OnCameraZoomRatioReceivedEffect): CameraActions =
    flowOf(listOfNotNull(effect.zoomRatio?.let { UpdateCameraZoomRatioAction(it) }))

internal fun compassChangedBlock(effect: OnCompassChangedEffect): CameraActions =
    actions(UpdateUserHeadingAction(effect.userHeading))

/**
 * Saves the choice; the saved crop mode comes back through OnCropModeReceivedEffect.
 */
internal fun cropModeChangedBlock(effect: OnCropModeChangedEffect): CameraActions = flow {
    // No list is emitted, so the crop shown stays the same until the received effect arrives.
    effect.cropModeChanged(effect.cropMode)
}

internal fun cropModeReceivedBlock(effect: OnCropModeReceivedEffect): CameraActions =
    actions(UpdateCropModeAction(effect.cropMode))

/**
 * Closing a dialog is a plain state change, with nothing to save.
 */
internal fun dismissDialogBlock(): CameraActions = actions(UpdateDialogStateAction(CameraDialogState.Closed))

/**
 * Saves the choice and shows it at once, since the flash mode is read only when the screen opens.
 */
internal fun flashModeChangedBlock(effect: OnFlashModeChangedEffect): CameraActions = flow {
    // The save finishes before the action is emitted. If the callback throws, the flow ends and
    // the UI keeps the old flash mode.
    effect.flashModeChanged(effect.flashMode)
    emit(listOf(UpdateFlashModeAction(effect.flashMode)))
}

internal fun gpsChangedBlock(effect: OnGpsChangedEffect): CameraActions = actions(UpdateGpsEnabledAction(effect.isEnabled))

internal fun gpsNotEnableAirplaneModeBlock(): CameraActions =
    actions(UpdateDialogStateAction(CameraDialogState.GpsSettings))

internal fun preferSdCardStorageReceivedBlock(effect: OnIsPreferSdCardStorageReceivedEffect): CameraActions =
    actions(UpdateIsPreferSdCardStorageAction(effect.isPreferSdCardStorage))

internal fun showAccuracyEnabledReceivedBlock(effect: OnIsShowAccuracyEnabledReceivedEffect): CameraActions =
    actions(UpdateShowAccuracyEnabledAction(effect.isShowAccuracyEnabled))

/**
 * Without a current sequence, a new one is created; it comes back through this same effect.
 */
internal fun lastCurrentSequenceReceivedBlock(effect: OnLastCurrentSequenceReceivedEffect): CameraActions = flow {
    // A null sequence starts creation and emits nothing, so the state keeps its previous sequence
    // until the effect returns with a non-null one.
    if (effect.sequence == null) {
        effect.createSequence()
    } else {
        emit(listOf(UpdateLastCurrentSequenceAction(effect.sequence)))
    }
}

internal fun locationPermissionFailureBlock(): CameraActions =
    actions(UpdateDialogStateAction(CameraDialogState.PermissionCatchupLocation))

internal fun lowBrightnessScreenTapBlock(): CameraActions = actions(UpdateBrightnessAction(false))

/**
 * A long-press on the map opens the direction dialog for that point, facing the user's heading.
 */
internal fun manualPhotoLocationChangedBlock(
    effect: OnManualPhotoLocationChangedEffect,
    state: CameraUiState,
): CameraActions {
    // A manual location chosen again keeps the user's own location underneath it.
    val userLocation = (state.photoLocation as? ManualPhotoLocationUiModel)?.userLocation ?: state.photoLocation
    // Example: if the state already holds a manual location whose userLocation is a GPS point,
    // that GPS point is kept, not the earlier manual point. Repeated long-presses therefore never
    // nest manual locations inside each other.
    val location = ManualPhotoLocationUiModel(effect.latitude, effect.longitude, userLocation, state.userHeading)
    // Only the direction dialog opens; this block does not change the photo location in the state.
    return actions(UpdateDialogStateAction(CameraDialogState.Direction(location)))
}

internal fun mapStyleChangeBlock(): CameraActions = actions(UpdateDialogStateAction(CameraDialogState.MapStyle))

/**
 * Saves the style; the saved style comes back through OnMapStyleReceivedEffect.
 */
internal fun mapStyleChangedConfirmBlock(effect: OnMapStyleChangedConfirmEffect): CameraActions = flow {
    // The dialog closes only after the style has been saved. A failing save leaves the dialog
    // open.
    effect.mapStyleChanged()
    emit(listOf(UpdateDialogStateAction(CameraDialogState.Closed)))
}

/**
 * The first time, the sequence tutorial shows instead; its confirmation asks again.
 */
internal fun newSequenceBlock(effect: OnNewSequenceEffect): CameraActions = flow {
    // Tutorial already seen: create the sequence and close any dialog, including the tutorial
    // itself.
    if (effect.isTutorialSequenceShowed) {
        effect.onCreateSequence()
        emit(listOf(UpdateDialogStateAction(CameraDialogState.Closed)))
    } else {
        // The tutorial is marked as seen before it is shown, so the next new-sequence request goes
        // straight to creation.
        effect.onTutorialSequenceShowed()
        emit(listOf(UpdateDialogStateAction(CameraDialogState.TutorialSequence)))
    }
}

internal fun photoFlashModeReceivedBlock(effect: OnPhotoFlashModeReceivedEffect): CameraActions =
    actions(UpdateFlashModeAction(effect.flashMode))

/**
 * One photo of a recording sequence. With low brightness on, the screen dims while recording; the
 * first time, the low-brightness tutorial shows instead and the recording stops.
 */
internal fun recordSequenceBlock(effect: OnRecordSequenceEffect, state: CameraUiState): CameraActions = flow {
    // Example: low brightness is on and its tutorial has not been seen. The tutorial is marked as
    // seen, the mode becomes Sequence(false) and no photo is taken; the next call skips this
    // branch and records.
    if (effect.isLowBrightnessEnabled && !effect.isTutorialLowBrightnessShowed) {
        effect.onTutorialLowBrightnessShowed()
        emit(listOf(UpdateCameraMode(CameraMode.Sequence(false)), UpdateDialogStateAction(CameraDialogState.TutorialLowBrightness)))
        // Returns from the flow builder, so nothing after this point runs for this call.
        return@flow
    }
    // A recording closes the tutorial that started it.
    val actions = listOf(UpdateDialogStateAction(CameraDialogState.Closed)) +
        OnTakePhotoEffect(effect.isMissingLocationEnabled, effect.takePhoto, {}).execute(state).toList().flatten()
    // The take-photo effect's flow is collected to the end and its lists are flattened, so this
    // block emits one combined list. BrightnessRecordingAction is appended after the photo actions
    // only when low brightness is enabled.
    emit(if (effect.isLowBrightnessEnabled) actions + BrightnessRecordingAction else actions)
}
