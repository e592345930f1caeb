package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

import kotlinx.coroutines.flow.flow

/**
 * A data class, so two effects holding equal results compare equal.
 */
internal data class OnSequenceDetailReceivedEffect(
    private val sequenceResult: SequenceDetailResult,
) : Effect<SequenceDetailUiState> {
    /**
     * Completes without emitting, so the held result does not change the state through this flow.
     */
    override fun execute(state: SequenceDetailUiState) = flow<Nothing> {
    }

    override fun getDescription(state: SequenceDetailUiState) {
    }
}
