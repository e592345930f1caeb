/*
 * Holds, as one immutable value, everything the camera screen shows: map style, last sequence,
 * flash, timer and crop settings, GPS and photo location, open dialog, brightness, heading, zoom
 * and the storage and accuracy preferences. Because it is a data class, a change is made with
 * copy, which yields a new instance.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.NonePhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel

/**
 * All fourteen properties take part in the generated equals and hashCode, so two states holding
 * the same values compare equal even when they are separate objects.
 */
data class CameraUiState(
    val mapStyle: MapStyleUiModel,
    val lastCurrentSequence: SequenceUiModel?,
    val flashMode: FlashModeUiModel,
    val timerMode: TimerModeUiModel,
    val cropMode: CropModeUiModel,
    val gpsEnabled: Boolean,
    val cameraMode: CameraMode,
    val dialogState: CameraDialogState,
    val photoLocation: PhotoLocationUiModel,
    val isLowBrightness: Boolean,
    val userHeading: Float,
    val zoomRatio: Float,
    val isPreferSdCardStorage: Boolean,
    val isShowAccuracyEnabled: Boolean,
) {
    /**
     * The state the screen opens with, before the stored settings arrive.
     */
    constructor() : this(
        mapStyle = MapStyleUiModel.LIBERTY,
        lastCurrentSequence = null,
        flashMode = FlashModeUiModel.OFF,
        timerMode = TimerModeUiModel.ONE,
        cropMode = CropModeUiModel(-1f, CropModeUiModel.Type.FULL),
        gpsEnabled = false,
        cameraMode = CameraMode.Photo,
        dialogState = CameraDialogState.Closed,
        photoLocation = NonePhotoLocationUiModel,
        isLowBrightness = false,
        userHeading = 0f,
        zoomRatio = 1f,
        isPreferSdCardStorage = false,
        isShowAccuracyEnabled = false,
    )

    companion object {
        // Calls the no-argument constructor, so each call builds a new instance, and every result
        // equals any other returned by start().
        fun start() = CameraUiState()
    }
}
