/*
 * Builds the camera screen's overlay by filling the slots of CameraInnerLayout from one
 * CameraUiState and passing each user action out through a caller-supplied callback. One flag,
 * uiState.cameraMode.isRecording, controls the overlay during recording: it disables the map,
 * flash, timer, crop and gallery controls, hides the mode switcher, and turns the new-sequence
 * corner into a photo button. Crop values are mapped between the UI model and the value
 * CropSettings uses in both directions.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toCropValue
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toCropUiModel
import android.location.Location
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.ujizin.camposer.state.CameraState
import com.ujizin.camposer.state.rememberCameraState

/**
 * Holds no state of its own: everything shown comes from uiState and cameraState, so the caller
 * owns every update triggered by these callbacks.
 */
@Composable
fun CameraInnerContent(
    uiState: CameraUiState,
    displayUserLocation: Boolean,
    cameraState: CameraState,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    onCropModeChanged: (CropModeUiModel.Type) -> Unit,
    onNewSequenceClick: () -> Unit,
    onPositionChange: (Location) -> Unit,
    onCompassChanged: (Float) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onManualPhotoLocationSelected: (Double, Double) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onSequenceClick: () -> Unit,
    onCameraModeClick: (CameraMode) -> Unit,
    onTakePhotoClick: () -> Unit,
    onStartRecordSequenceClick: () -> Unit,
    onStopRecordSequenceClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The bottomStart slot shows Gallery only when lastCurrentSequence and its lastPhotoThumbUri
    // are both non-null, and otherwise stays empty. The cameraAction slot hands the current mode
    // to CameraButton together with the photo, start and stop callbacks.
    CameraInnerLayout(
        modifier = modifier,
        topStart = {
            if (displayUserLocation) {
                // Composed only when displayUserLocation is true, so with false the topStart slot
                // stays empty and no location callbacks are wired from here.
                CameraMapThumbnail(
                    mapStyle = uiState.mapStyle,
                    photoLocationUiModel = uiState.photoLocation,
                    enabled = !uiState.cameraMode.isRecording,
                    onPositionChange = onPositionChange,
                    onCompassChanged = onCompassChanged,
                    onGpsStatusChanged = onGpsStatusChanged,
                    onMapStyleChangedClick = onMapStyleChangedClick,
                    onManualPhotoLocationSelected = onManualPhotoLocationSelected
                )
            }
        },
        topEnd = {
            // Crop stands under the flash or timer choices, in both modes.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.End) {
            // cameraState is passed through unchanged, and these controls are disabled rather than
            // hidden while recording.
            CameraTopEndLayout(
                uiState = uiState,
                cameraState = cameraState,
                enabled = !uiState.cameraMode.isRecording,
                onFlashModeChanged = onFlashModeChanged,
                onTimerModeChanged = onTimerModeChanged
            )
            // The stored CropModeUiModel.Type is converted into a crop value for display. A picked
            // value is mapped back with toCropUiModel before it reaches onCropModeChanged, so
            // callers only see the UI model type.
            CropSettings(
                cropValue = uiState.cropMode.type.toCropValue(),
                enabled = !uiState.cameraMode.isRecording,
                onCropSelected = { onCropModeChanged(it.toCropUiModel()) },
            )
            }
        },
        cameraAction = {
            CameraButton(
                uiState.cameraMode,
                onTakePhotoClick = onTakePhotoClick,
                onStartRecordingClick = onStartRecordSequenceClick,
                onStopRecordingClick = onStopRecordSequenceClick
            )
        },
        bottomStart = {
            uiState.lastCurrentSequence?.lastPhotoThumbUri?.let { uri ->
                Gallery(
                    uri = uri,
                    quantity = uiState.lastCurrentSequence.totalPhotos,
                    onGalleryClick = onSequenceClick,
                    enabled = !uiState.cameraMode.isRecording
                )

            }
        },
        bottomCenter = {
            if (!uiState.cameraMode.isRecording) {
                // Unlike the other controls, the mode switcher is removed entirely while recording
                // rather than disabled.
                CameraMode(
                    cameraMode = uiState.cameraMode,
                    onCameraModeClick = onCameraModeClick
                )
            }
        },
        bottomEnd = {
            if (!uiState.cameraMode.isRecording) {
                // Outside recording, this corner starts a new sequence.
                NewSequenceButton(onNewSequenceClick)
            } else {
                // While recording, the corner becomes a 60 dp photo button wired to the same
                // onTakePhotoClick that CameraButton receives.
                PhotoCameraButton(onTakePhotoClick, Modifier.size(60.dp))
            }
        }
    )
}

/**
 * Renders the screen with a default CameraUiState, a remembered camera state and no-op callbacks,
 * wrapped in AppTheme.
 */
@Composable
private fun CameraInnerContentPreview() {
    AppTheme {
        // displayUserLocation is true here, so the map thumbnail slot is populated.
        CameraInnerContent(
            uiState = CameraUiState(),
            displayUserLocation = true,
            cameraState = rememberCameraState(),
            onFlashModeChanged = {},
            onPositionChange = {},
            onCompassChanged = {},
            onGpsStatusChanged = {},
            onManualPhotoLocationSelected = { _, _ -> },
            onMapStyleChangedClick = {},
            onSequenceClick = {},
            onCameraModeClick = {},
            onTakePhotoClick = {},
            onTimerModeChanged = {},
            onCropModeChanged = {},
            onNewSequenceClick = {},
            onStartRecordSequenceClick = {},
            onStopRecordSequenceClick = {}
        )
    }
}
