/*
 * Stacks three CameraDialogs renderings in one preview, each built from the starting CameraUiState
 * with only dialogState replaced. Every callback is an empty lambda, so the preview shows layout
 * only and no confirm or dismiss changes state.
 */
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
    // The 16 dp gap keeps the three renderings visibly separate so each can be inspected on its
    // own.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Because copy keeps every other field at its start value, the three renderings differ
        // only by dialogState.
        CameraDialogs(
            uiState = CameraUiState.start().copy(dialogState = CameraDialogState.GpsSettings),
            onNewSequenceConfirm = {},
            onRecordSequenceConfirm = {},
            onMapStyleChanged = {},
            onDirectionSelected = {},
            onDismissDialog = {},
        )
        CameraDialogs(
            uiState = CameraUiState.start().copy(dialogState = CameraDialogState.PermissionCatchupLocation),
            onNewSequenceConfirm = {},
            onRecordSequenceConfirm = {},
            onMapStyleChanged = {},
            onDirectionSelected = {},
            onDismissDialog = {},
        )
        // The tutorial case is the last of the three states previewed here.
        CameraDialogs(
            uiState = CameraUiState.start().copy(dialogState = CameraDialogState.TutorialSequence),
            onNewSequenceConfirm = {},
            onRecordSequenceConfirm = {},
            onMapStyleChanged = {},
            onDirectionSelected = {},
            onDismissDialog = {},
        )
    }
}
