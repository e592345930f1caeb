/*
 * Renders CameraButton in photo mode for the IDE preview, with empty lambdas so tapping it does
 * nothing.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode

@Preview
@Composable
private fun CameraButtonPreview() {
    CameraButton(
        cameraMode = CameraMode.Photo,
        onTakePhotoClick = {},
        onStartRecordingClick = {},
        onStopRecordingClick = {},
    )
}
