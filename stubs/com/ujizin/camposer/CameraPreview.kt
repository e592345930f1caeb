// Stand-in for the camera library's preview composable: no camera runs here, so it draws a plain
// black preview under its content and hands the chosen settings to the CameraState.
package com.ujizin.camposer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) { content() }
}
