/*
 * Draws the 80 dp capture control for the camera screen, picking the photo or sequence variant
 * from CameraMode and passing the matching click callbacks down. The photo variant gets only
 * onTakePhotoClick. The sequence variant gets the whole mode plus both start and stop callbacks,
 * so it can choose between them itself. A preview shows all three states on a black background.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode

/**
 * onTakePhotoClick is used only in Photo mode and the recording callbacks only in Sequence mode,
 * yet callers must supply all three.
 */
@Composable
fun CameraButton(
    cameraMode: CameraMode,
    onTakePhotoClick: () -> Unit,
    onStartRecordingClick: () -> Unit,
    onStopRecordingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both variants fill this 80 dp box, so the box alone sets the button's size.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier =
            modifier
                .size(80.dp),
    ) {
        // Photo is matched as a single object, while Sequence is matched with is because it
        // carries the recording flag.
        when (cameraMode) {
            CameraMode.Photo ->
                PhotoCameraButton(
                    onTakePhotoClick = onTakePhotoClick,
                    modifier = Modifier.fillMaxSize(),
                )
            is CameraMode.Sequence ->
                SequenceCameraButton(
                    cameraMode = cameraMode,
                    onStartRecordingClick = onStartRecordingClick,
                    onStopRecordingClick = onStopRecordingClick,
                    modifier = Modifier.fillMaxSize(),
                )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000, showSystemUi = true)
@Composable
private fun CameraButtonPreview() {
    AppTheme {
        // Photo, idle sequence and recording sequence are stacked 8 dp apart to compare the three
        // looks.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CameraButton(
                cameraMode = CameraMode.Photo,
                onTakePhotoClick = {},
                onStartRecordingClick = {},
                onStopRecordingClick = {},
                modifier = Modifier.width(400.dp),
            )
            CameraButton(
                cameraMode = CameraMode.Sequence(recording = false),
                onTakePhotoClick = {},
                onStartRecordingClick = {},
                onStopRecordingClick = {},
            )
            CameraButton(
                cameraMode = CameraMode.Sequence(recording = true),
                onTakePhotoClick = {},
                onStartRecordingClick = {},
                onStopRecordingClick = {},
            )
        }
    }
}
