/*
 * Arranges camera-screen controls inside one box: two top corners, a side shutter in landscape,
 * and a footer built by CameraFooterLayout. Screen orientation and hand mode decide where each
 * slot lands. Left-hand mode swaps the start and end slots. In portrait the camera action takes
 * the footer centre; in landscape bottomCenter takes it instead.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
@Suppress("LongParameterList")
fun CameraInnerLayout(
    modifier: Modifier = Modifier,
    topStart: @Composable BoxScope.() -> Unit = {},
    topEnd: @Composable BoxScope.() -> Unit = {},
    cameraAction: @Composable BoxScope.() -> Unit = {},
    bottomStart: @Composable BoxScope.() -> Unit = {},
    bottomCenter: @Composable BoxScope.() -> Unit = {},
    bottomEnd: @Composable BoxScope.() -> Unit = {},
) {
    // This is read during composition, so a rotation that changes the configuration moves the
    // shutter between the side and the footer.
    val isPortrait =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Left hand mirrors the layout: map and options, footer sides and the landscape shutter swap.
    val isRightHand = LocalHandMode.current == HandModeUiModel.RIGHT_HAND
    Box(modifier = modifier) {
        // The slot names describe the right-hand layout, so in left-hand mode the topEnd content
        // is drawn at the top-left corner.
        Box(modifier = Modifier.align(Alignment.TopStart).padding(12.dp)) {
            if (isRightHand) topStart() else topEnd()
        }
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(12.dp)) {
            if (isRightHand) topEnd() else topStart()
        }
        // In landscape the camera action sits on the hand's side instead of the footer
        if (!isPortrait) {
            // Right hand puts the shutter at CenterEnd and left hand puts it at CenterStart, with
            // the same 12dp padding as the top corners.
            Box(modifier = Modifier.align(if (isRightHand) Alignment.CenterEnd else Alignment.CenterStart).padding(12.dp)) {
                cameraAction()
            }
        }
        // cameraAction is drawn in exactly one place: here in portrait, or in the side box in
        // landscape.
        val footerAction: @Composable BoxScope.() -> Unit =
            if (isPortrait) {
                cameraAction
            } else {
                bottomCenter
            }
        CameraFooterLayout(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            bottomStart = if (isRightHand) bottomStart else bottomEnd,
            bottomCenter = footerAction,
            bottomEnd = if (isRightHand) bottomEnd else bottomStart,
        ) {
            // In portrait the footer centre already holds the shutter, so bottomCenter is passed
            // through this trailing lambda instead; in landscape the lambda draws nothing.
            if (isPortrait) {
                bottomCenter()
            }
        }
    }
}

@Preview
@Composable
private fun CameraInnerLayoutPreview() {
    AppTheme {
        // Every slot is empty, so the preview composes only the surrounding boxes.
        CameraInnerLayout(
            topStart = {},
            topEnd = {},
            cameraAction = {},
            bottomStart = {},
            bottomCenter = {},
            bottomEnd = {},
        )
    }
}
