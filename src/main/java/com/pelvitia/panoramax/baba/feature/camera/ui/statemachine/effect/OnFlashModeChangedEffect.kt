/*
 * Effect carrying a flash mode and a callback typed on FlashModeUiModel; execute passes the effect
 * to flashModeChangedBlock, ignoring the state argument.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.ModeChangedCallback
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

import kotlinx.coroutines.flow.Flow

/**
 * Data class equality also compares flashModeChanged, so identical modes with different callbacks
 * may be unequal.
 */
data class OnFlashModeChangedEffect(
    val flashMode: FlashModeUiModel,
    val flashModeChanged: ModeChangedCallback<FlashModeUiModel>,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = flashModeChangedBlock(this)

    override fun getDescription(state: CameraUiState) = Unit
}
