package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnLastCurrentSequenceReceivedEffect(
    val sequence: SequenceUiModel?,
    val createSequence: () -> Unit
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow<CameraUiState.() -> CameraUiState> {
        emit {
            // A null sequence closes the current one; otherwise Create carries the sequence with
            // createSequence, which this effect stores but never calls itself.
            copy(
                currentSequenceState = if (sequence == null) {
                    CurrentSequenceState.CloseCurrentSequence
                } else {
                    CurrentSequenceState.Create(sequence, createSequence)
                }
            )
        }
    }

    override fun getDescription(state: CameraUiState) {}
}
