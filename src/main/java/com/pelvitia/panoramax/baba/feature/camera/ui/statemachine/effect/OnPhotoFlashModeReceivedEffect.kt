/*
 * Delivers a received photo flash mode to the camera state machine as an effect.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnPhotoFlashModeReceivedEffect(val flashMode: FlashModeUiModel) : Effect<CameraUiState> {
    /**
     * Passes only this effect; the current state is not forwarded to the block.
     */
    override fun execute(state: CameraUiState) = photoFlashModeReceivedBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
