// Stand-in for the camera library's preview composable: no camera runs here, so it draws a plain
// black preview under its content, hands the chosen settings to the CameraState and, as the
// library does, turns a pinch into a new zoom ratio reported through onZoomRatioChanged.
package com.ujizin.camposer

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.ujizin.camposer.state.CameraState
import com.ujizin.camposer.state.CaptureMode
import com.ujizin.camposer.state.FlashMode

@Composable
fun CameraPreview(
    cameraState: CameraState,
    modifier: Modifier = Modifier,
    zoomRatio: Float = cameraState.minZoom,
    captureMode: CaptureMode = CaptureMode.Image,
    flashMode: FlashMode = FlashMode.Off,
    enableTorch: Boolean = false,
    onZoomRatioChanged: (Float) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    SideEffect {
        cameraState.zoomRatio = zoomRatio.coerceIn(cameraState.minZoom, cameraState.maxZoom)
        cameraState.captureMode = captureMode
        cameraState.flashMode = flashMode
        cameraState.enableTorch = enableTorch
    }
    val onZoom by rememberUpdatedState(onZoomRatioChanged)
    Box(
        modifier = modifier.fillMaxSize().background(Color.Black).pointerInput(cameraState) {
            detectTransformGestures { _, _, zoom, _ ->
                cameraState.zoomRatio = (cameraState.zoomRatio * zoom).coerceIn(cameraState.minZoom, cameraState.maxZoom)
                onZoom(cameraState.zoomRatio)
            }
        },
    ) { content() }
}
