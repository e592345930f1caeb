/*
 * Wraps the Material3 SegmentedButton with this app's style for camera mode choices: a
 * primaryContainer active color and no check mark icon. It is an extension on
 * SingleChoiceSegmentedButtonRowScope, so it can only be called inside a
 * SingleChoiceSegmentedButtonRow. Selection and clicks pass straight through, so it keeps no state
 * of its own.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * The default baseShape has no per-position rounding, so callers in a row should pass
 * itemShape(index, count).
 */
@Composable
fun SingleChoiceSegmentedButtonRowScope.CameraModeSegmentedButton(
    isSelected: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = SegmentedButtonDefaults.baseShape,

    ) {
    // Only activeContainerColor is overridden; all other colors keep the SegmentedButtonDefaults
    // values.
    SegmentedButton(
        selected = isSelected,
        onClick = onClick,
        shape = shape,
        modifier = modifier,
        colors = SegmentedButtonDefaults.colors(
            activeContainerColor = MaterialTheme.colorScheme.primaryContainer,
        ),
        // No check mark icon
        icon = {},
    ) { Text(text = label) }
}

/**
 * Shows one selected button with the default shape in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun CameraModeSegmentedButtonPreview() {
    AppTheme {
        SingleChoiceSegmentedButtonRow {
            CameraModeSegmentedButton(
                isSelected = true,
                label = stringResource(R.string.camera_mode_value_photo),
                onClick = { },
            )
        }
    }
}
