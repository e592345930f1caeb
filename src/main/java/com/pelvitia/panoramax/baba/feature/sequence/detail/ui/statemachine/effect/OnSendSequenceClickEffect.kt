/*
 * Wraps the SequenceSendAction callback and, when executed, hands the current state and itself to
 * sendSequenceClickFlow, which reaches the callback through onSequenceSend.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceSendAction

data class OnSendSequenceClickEffect(
    val onSequenceSend: SequenceSendAction
) : Effect<SequenceDetailUiState> {
    override fun execute(state: SequenceDetailUiState) = sendSequenceClickFlow(state,this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
