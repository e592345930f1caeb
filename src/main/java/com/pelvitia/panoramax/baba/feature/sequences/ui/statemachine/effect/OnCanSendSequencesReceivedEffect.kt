/*
 * Feeds a new can-send value into the sequences state machine. Executing the effect emits one
 * batch holding a single action that stores the flag, whatever the current state.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.action.UpdateCanSendAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class OnCanSendSequencesReceivedEffect(val canSend: Boolean) : Effect<SequencesUiState> {
    /**
     * Returns Unit because this effect has no description.
     */
    override fun getDescription(state: SequencesUiState) = Unit

    override fun execute(state: SequencesUiState): Flow<List<Action<SequencesUiState>>> =
        flowOf(listOf(UpdateCanSendAction(canSend)))
}
