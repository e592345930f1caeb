/*
 * Shows a two-segment single-choice toggle between photo and sequence capture, built from
 * CameraModeSegmentedButton items in a SingleChoiceSegmentedButtonRow. The highlight comes only
 * from the passed cameraMode, and clicks only report a mode, so the caller must keep the state and
 * pass it back for the selection to move.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode

@Composable
fun CameraMode(
    cameraMode: CameraMode,
    onCameraModeClick: (CameraMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    SingleChoiceSegmentedButtonRow(modifier) {
        // itemShape(0, 2) rounds this as the first of two segments; index and count must follow
        // the button order and total.
        CameraModeSegmentedButton(
            isSelected = cameraMode == CameraMode.Photo,
            label = stringResource(R.string.camera_mode_value_photo),
            onClick = { onCameraModeClick(CameraMode.Photo) },
            shape = SegmentedButtonDefaults.itemShape(0, 2),
        )

        // Any Sequence value shows as selected whatever its argument, but a click always reports
        // CameraMode.Sequence(false), not the current value.
        CameraModeSegmentedButton(
            isSelected = cameraMode is CameraMode.Sequence,
            label = stringResource(R.string.camera_mode_value_sequence),
            onClick = { onCameraModeClick(CameraMode.Sequence(false)) },
            shape = SegmentedButtonDefaults.itemShape(1, 2),
        )
    }
}

@PreviewLightDark
@Composable
private fun CameraModePreview() {
    AppTheme {
        CameraMode(
            cameraMode = CameraMode.Photo,
            onCameraModeClick = {},
        )
    }
}
