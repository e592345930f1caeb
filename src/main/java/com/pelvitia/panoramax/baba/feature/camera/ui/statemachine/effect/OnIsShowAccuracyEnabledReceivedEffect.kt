/*
 * Wraps a received show-accuracy setting as an effect of the camera state machine.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnIsShowAccuracyEnabledReceivedEffect(val isShowAccuracyEnabled: Boolean) : Effect<CameraUiState> {
    /**
     * The state argument is not forwarded; showAccuracyEnabledReceivedBlock gets just this effect.
     */
    override fun execute(state: CameraUiState) = showAccuracyEnabledReceivedBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
