/*
 * Replaces only the canSend flag of SequencesUiState, and copy keeps every other field as it is.
 * getDescription returns Unit and uses nothing from state.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState

class UpdateCanSendAction(val canSend: Boolean) : Action<SequencesUiState> {
    override fun getDescription(state: SequencesUiState) = Unit

    override fun reduce(state: SequencesUiState) = state.copy(canSend = canSend)
}
