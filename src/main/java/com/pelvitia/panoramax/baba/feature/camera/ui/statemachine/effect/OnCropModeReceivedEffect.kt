/*
 * Effect carrying a full crop mode model rather than only its Type; execute hands it to
 * cropModeReceivedBlock without using the state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

import kotlinx.coroutines.flow.Flow

data class OnCropModeReceivedEffect(
    val cropMode: CropModeUiModel,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = cropModeReceivedBlock(this)

    /**
     * getDescription returns Unit for every state.
     */
    override fun getDescription(state: CameraUiState) = Unit
}
