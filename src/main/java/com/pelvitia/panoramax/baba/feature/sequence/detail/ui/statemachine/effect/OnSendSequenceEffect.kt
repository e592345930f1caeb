/*
 * Describes a sequence-detail effect whose execute flow completes without emitting any action
 * batch, and whose description does nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

import kotlinx.coroutines.flow.flow

internal data object OnSendSequenceEffect : Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = flow<Nothing> {
    }

    override fun getDescription(state: SequenceDetailUiState) {
    }
}
