/*
 * Delivers the last current sequence, possibly null, to the camera state machine, together with a
 * suspending callback that creates a sequence.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnLastCurrentSequenceReceivedEffect(
    val sequence: SequenceUiModel?,
    val createSequence: suspend () -> Unit
) : Effect<CameraUiState> {
    /**
     * Hands both values to the block as one effect; the state is not forwarded.
     */
    override fun execute(state: CameraUiState) = lastCurrentSequenceReceivedBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
