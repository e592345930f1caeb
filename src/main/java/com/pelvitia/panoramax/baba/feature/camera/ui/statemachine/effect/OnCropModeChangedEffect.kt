/*
 * Effect carrying a crop mode type and a callback typed on that type; execute passes the effect to
 * cropModeChangedBlock, ignoring the state argument.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.ModeChangedCallback
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

import kotlinx.coroutines.flow.Flow

/**
 * Equality as a data class covers the callback too.
 */
data class OnCropModeChangedEffect(
    val cropMode: CropModeUiModel.Type,
    val cropModeChanged: ModeChangedCallback<CropModeUiModel.Type>,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = cropModeChangedBlock(this)

    override fun getDescription(state: CameraUiState) = Unit
}
