package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

@Preview
@Composable
private fun CameraDialogsPreview() {
    // Stacks one CameraDialogs per dialog state, 16 dp apart, so all three can be compared in one
    // preview.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each call starts from CameraUiState.start() and changes only dialogState, so the three
        // renders differ by dialog alone.
        CameraDialogs(
            state = CameraUiState.start().copy(dialogState = CameraDialogState.GpsSettings),
            onOpenGpsSettings = {},
            onDismissGps = {},
            onMapStyleSelected = {},
            onManualPhotoLocationSelected = {},
            onDismissCatchupLocation = {},
        )
        CameraDialogs(
            state = CameraUiState.start().copy(dialogState = CameraDialogState.PermissionCatchupLocation),
            onOpenGpsSettings = {},
            onDismissGps = {},
            onMapStyleSelected = {},
            onManualPhotoLocationSelected = {},
            onDismissCatchupLocation = {},
        )
        CameraDialogs(
            state = CameraUiState.start().copy(dialogState = CameraDialogState.TutorialSequence),
            onOpenGpsSettings = {},
            onDismissGps = {},
            onMapStyleSelected = {},
            onManualPhotoLocationSelected = {},
            onDismissCatchupLocation = {},
        )
    }
}
