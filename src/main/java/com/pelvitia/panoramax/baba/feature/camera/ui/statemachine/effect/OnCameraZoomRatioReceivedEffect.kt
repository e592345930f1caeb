/*
 * Effect carrying a zoom ratio, possibly null; execute passes the effect to zoomRatioReceivedBlock
 * and ignores the current state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow

data class OnCameraZoomRatioReceivedEffect(
    val zoomRatio: Float?,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = zoomRatioReceivedBlock(this)

    /**
     * getDescription yields Unit, so no description is produced.
     */
    override fun getDescription(state: CameraUiState) = Unit
}
