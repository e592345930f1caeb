/*
 * Draws the camera screen's top-end controls: a flash picker that appears only in photo mode on a
 * camera that reports a flash unit, and a timer picker that appears only in sequence mode. Each
 * picker gets its current value by converting the matching UI-state field, and each selection is
 * mapped back to a UI model before it reaches the caller's callback, so callers deal only in UI
 * models.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toFlashUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toFlashValue
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toTimerUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toTimerValue
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.ujizin.camposer.state.CameraState

@Composable
fun CameraTopEndLayout(
    uiState: CameraUiState,
    cameraState: CameraState,
    enabled: Boolean,
    onFlashModeChanged: (FlashModeUiModel) -> Unit,
    onTimerModeChanged: (TimerModeUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // TopStart only places children without their own alignment; both pickers set Center through
    // Modifier.align.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Photo mode alone is not enough, since the picker stays hidden when the camera has no
        // flash unit.
        if (cameraState.hasFlashUnit && uiState.cameraMode.isPhotoMode()) {
            FlashSettings(
                uiState.flashMode.toFlashValue(),
                enabled = enabled,
                onFlashSelected = { onFlashModeChanged(it.toFlashUiModel()) },
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Unlike flash, the timer depends only on the camera mode and not on camera hardware.
        if (uiState.cameraMode.isSequenceMode()) {
            TimerSettings(
                uiState.timerMode.toTimerValue(),
                onTimerSelected = { onTimerModeChanged(it.toTimerUiModel()) },
                enabled = enabled,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

@Composable
private fun CameraTopEndLayoutPreview() {
    AppTheme {
    }
}
