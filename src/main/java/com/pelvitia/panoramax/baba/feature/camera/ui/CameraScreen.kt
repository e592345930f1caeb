package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.component.KeepScreenOn
import com.pelvitia.panoramax.baba.core.ui.permission.RequiredLocationPermission
import com.pelvitia.panoramax.baba.core.ui.permission.rememberLocationPermission
import com.pelvitia.panoramax.baba.feature.camera.ui.component.CameraDialogs
import com.pelvitia.panoramax.baba.feature.camera.ui.component.CameraScreenContent
import com.pelvitia.panoramax.baba.feature.camera.ui.component.LowBrightness
import com.pelvitia.panoramax.baba.feature.camera.ui.model.GpsUserLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.system.takePhoto
import com.ujizin.camposer.state.rememberCameraState
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CameraScreen(
    goSequence: (String) -> Unit,
    modifier: Modifier = Modifier,
    cameraViewModel: CameraViewModel = koinViewModel(),
) {
    val uiState by cameraViewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val cameraState = rememberCameraState()

    val locationPermission = rememberLocationPermission(
        permission = RequiredLocationPermission.FINE,
        onLocationPermissionFailure = cameraViewModel::onLocationPermissionFailure,
        onCoarseLocationSuccess = {
            cameraViewModel.onGpsEnabled(true)
        },
        onFineLocationSuccess = {},
        onGpsNotEnableAirplaneMode = cameraViewModel::onGpsNotEnableAirplaneMode,
    )

    KeepScreenOn()

    LaunchedEffect(cameraViewModel) {
        // collectLatest cancels the handling of an earlier event that is still suspended when a
        // new one arrives. Keying on cameraViewModel restarts collection only if the view model
        // instance changes.
        cameraViewModel.event.collectLatest { event ->
            when (event) {
                is CameraEvent.TakePhoto -> context.takePhoto(
                    cameraState = cameraState,
                    photoLocation = event.photoLocation,
                ) { result ->
                    result.onSuccess { uri ->
                        cameraViewModel.onTakenPhoto(
                            sequenceId = event.sequenceId,
                            uri = uri.toString(),
                            photoMetadata = event.metadata,
                        )
                    }
                }

                is CameraEvent.GoSequence -> goSequence(event.sequenceId)
            }
        }
    }

    // This runs on every ON_START, so the permission check repeats each time the screen returns to
    // the foreground. Nothing needs undoing on stop.
    LifecycleStartEffect(Unit) {
        locationPermission.launchPermissionCheck()
        onStopOrDispose {}
    }

    // remember has no keys; derivedStateOf still recomputes when the state it reads changes. The
    // location shows only when GPS is enabled and coarse location is granted.
    val displayUserLocation by remember {
        derivedStateOf { uiState.gpsEnabled && locationPermission.coarseLocationGranted }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        CameraScreenContent(
            uiState = uiState,
            displayUserLocation = displayUserLocation,
            cameraState = cameraState,
            onFlashModeChanged = cameraViewModel::onFlashModeChanged,
            onTimerModeChanged = cameraViewModel::onTimerModeChanged,
            onNewSequenceClick = cameraViewModel::onNewSequence,
            onPositionChange = {
                cameraViewModel.onUserLocationChanged(GpsUserLocationUiModel(it))
            },
            onCompassChanged = cameraViewModel::onCompassChanged,
            onGpsStatusChanged = cameraViewModel::onGpsEnabled,
            onMapStyleChangedClick = cameraViewModel::onMapStyleChangedClick,
            onSequenceClick = cameraViewModel::onSequenceClick,
            onManualPhotoLocationSelected = cameraViewModel::onManualPhotoLocationSelected,
            onCameraModeClick = cameraViewModel::onCameraModeClick,
            onTakePhotoClick = cameraViewModel::onTakePhoto,
            onStartRecordSequenceClick = cameraViewModel::onRecordSequence,
            onStopRecordSequenceClick = cameraViewModel::onStopSequence,
            onCropModeChanged = cameraViewModel::onCropModeChanged,
            onZoomRatioChanged = cameraViewModel::onZoomRatioChanged,
        )

        CameraDialogs(
            uiState = uiState,
            onNewSequenceConfirm = cameraViewModel::onNewSequence,
            onRecordSequenceConfirm = cameraViewModel::onRecordSequence,
            onMapStyleChanged = cameraViewModel::onMapStyleChangedConfirm,
            onDirectionSelected = cameraViewModel::onManualPhotoDirectionSelected,
            onDismissDialog = cameraViewModel::onDismissDialog,
        )

        // Placed last in the Box, so it draws above the camera content.
        if (uiState.isLowBrightness) {
            LowBrightness(
                onClick = cameraViewModel::onLowBrightnessScreenTap,
            )
        }
    }
}
