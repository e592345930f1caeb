/*
 * Builds the camera screen: the camera preview, driven by the UI state's zoom and flash settings,
 * with a black overlay and the inner controls drawn inside it. Every user action from the controls
 * is passed straight out through the callbacks, except photo capture, which first starts the
 * overlay animation and then forwards the click. The one piece of local state is the shouldAnimate
 * flag. The shutter callback sets it, and the animation's finished listener clears it.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import android.location.Location
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toFlashMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.permission.CameraPermission
import com.ujizin.camposer.CameraPreview
import com.ujizin.camposer.state.CameraState
import com.ujizin.camposer.state.CaptureMode

/**
 * Holds no screen data of its own: everything shown comes from uiState and cameraState. Pinch zoom
 * is reported by CameraPreview through onZoomRatioChanged, while the other callbacks go to
 * CameraInnerContent.
 */
@Composable
fun CameraScreenContent(
    uiState: CameraUiState,
    displayUserLocation: Boolean,
    cameraState: CameraState,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    onCropModeChanged: (CropModeUiModel.Type) -> Unit,
    onZoomRatioChanged: (Float) -> Unit,
    onNewSequenceClick: () -> Unit,
    onPositionChange: (Location) -> Unit,
    onCompassChanged: (Float) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onSequenceClick: () -> Unit,
    onManualPhotoLocationSelected: (Double, Double) -> Unit,
    onCameraModeClick: (CameraMode) -> Unit,
    onTakePhotoClick: () -> Unit,
    onStartRecordSequenceClick: () -> Unit,
    onStopRecordSequenceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Flash noir à la capture. Mis à true au clic du shutter, remis à false une
    // fois l'animation terminée.
    var shouldAnimate by remember { mutableStateOf(false) }
    // Trace: the shutter sets the flag, so the target becomes 1f and alpha rises from 0 to 1 over
    // 150 ms. The listener then clears the flag, so the target returns to 0f and alpha falls back
    // over another 150 ms. A second tap during the rise leaves the flag already true, so the
    // running animation is not restarted.
    val animAlpha by animateFloatAsState(
        targetValue = if (shouldAnimate) 1f else 0f,
        animationSpec = tween(durationMillis = 150),
        finishedListener = { shouldAnimate = false },
    )

    // The caller's modifier is applied only to this outer wrapper. The inner content builds its
    // own fresh Modifier, so caller sizing or padding does not reach the controls.
    CameraPermission(
        modifier = modifier,
    ) {
        // The zoom is the ui state's: a pinch goes to the view model, which keeps it across restarts.
        // The torch is lit only for ALWAYS, so the preview stays lit continuously. Other modes
        // only go through toFlashMode.
        CameraPreview(
            cameraState = cameraState,
            zoomRatio = uiState.zoomRatio,
            captureMode = CaptureMode.Image,
            flashMode = uiState.flashMode.toFlashMode(),
            enableTorch = uiState.flashMode == FlashModeUiModel.ALWAYS,
            onZoomRatioChanged = onZoomRatioChanged,
        ) {
            // Flash noir plein écran, par-dessus la preview, pendant 150ms au moment de la photo.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = animAlpha }
                    .background(Color.Black),
            )

            // Setting shouldAnimate before calling onTakePhotoClick starts the overlay in the same
            // click that requests the photo. The status-bar and navigation-bar insets, plus 32 dp
            // at the bottom, keep the controls clear of the system bars.
            CameraInnerContent(
                uiState = uiState,
                displayUserLocation = displayUserLocation,
                cameraState = cameraState,
                onFlashModeChanged = onFlashModeChanged,
                onTimerModeChanged = onTimerModeChanged,
                onCropModeChanged = onCropModeChanged,
                onNewSequenceClick = onNewSequenceClick,
                onPositionChange = onPositionChange,
                onCompassChanged = onCompassChanged,
                onGpsStatusChanged = onGpsStatusChanged,
                onManualPhotoLocationSelected = onManualPhotoLocationSelected,
                onMapStyleChangedClick = onMapStyleChangedClick,
                onSequenceClick = onSequenceClick,
                onCameraModeClick = onCameraModeClick,
                onTakePhotoClick = {
                    shouldAnimate = true
                    onTakePhotoClick()
                },
                onStartRecordSequenceClick = onStartRecordSequenceClick,
                onStopRecordSequenceClick = onStopRecordSequenceClick,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(bottom = 32.dp),
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun CameraScreenContentPreview() {
    AppTheme {
    }
}
