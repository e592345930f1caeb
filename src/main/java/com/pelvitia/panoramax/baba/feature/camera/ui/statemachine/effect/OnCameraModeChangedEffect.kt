/*
 * Effect carrying a camera mode and a flash-mode callback; execute hands the whole effect to
 * cameraModeChangedBlock, ignoring the passed state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.PhotoFlashModeCallback

import kotlinx.coroutines.flow.Flow

/**
 * Data class equality includes the callback, so equal modes with different callbacks can compare
 * unequal.
 */
data class OnCameraModeChangedEffect(
    val cameraMode: CameraMode,
    val photoFlashMode: PhotoFlashModeCallback,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = cameraModeChangedBlock(this)

    override fun getDescription(state: CameraUiState) = Unit
}
