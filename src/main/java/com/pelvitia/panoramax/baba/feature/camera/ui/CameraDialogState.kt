/*
 * Lists the dialog states of the camera screen as a sealed set; a single value holds one state, so
 * at most one dialog state is active at a time.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel

sealed interface CameraDialogState {
    data object Closed : CameraDialogState

    data object MissingLocation : CameraDialogState

    data object TutorialSequence : CameraDialogState

    data object TutorialLowBrightness : CameraDialogState

    data object PermissionCatchupLocation : CameraDialogState

    data object MapStyle : CameraDialogState

    data object GpsSettings : CameraDialogState

    /**
     * The only state that carries data: the manual photo location the direction dialog works on.
     */
    data class Direction(
        val location: ManualPhotoLocationUiModel,
    ) : CameraDialogState
}
