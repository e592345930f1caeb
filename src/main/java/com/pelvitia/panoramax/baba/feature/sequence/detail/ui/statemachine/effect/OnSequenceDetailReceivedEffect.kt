/*
 * Turns a finished sequence-detail load into state-machine actions: the result held at
 * construction decides which single action is emitted, whatever the current state passed in.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateSequenceDetailErrorAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action.UpdateSequenceDetailLoadedAction

import kotlinx.coroutines.flow.flow

internal data class OnSequenceDetailReceivedEffect(
    private val sequenceResult: SequenceDetailResult,
) : Effect<SequenceDetailUiState> {
    /**
     * Emits one batch: the loaded sequence, or the error's reason.
     */
    override fun execute(state: SequenceDetailUiState) = flow {
        // Each branch converts the domain value with toUiModel before wrapping it, so a success
        // yields a loaded action and an error yields an error action.
        when (sequenceResult) {
            is SequenceDetailResult.Success -> emit(listOf(UpdateSequenceDetailLoadedAction(sequenceResult.sequenceDetail.toUiModel())))
            is SequenceDetailResult.Error -> emit(listOf(UpdateSequenceDetailErrorAction(sequenceResult.reason.toUiModel())))
        }
    }

    /**
     * Returns Unit and does nothing.
     */
    override fun getDescription(state: SequenceDetailUiState) {
    }
}
