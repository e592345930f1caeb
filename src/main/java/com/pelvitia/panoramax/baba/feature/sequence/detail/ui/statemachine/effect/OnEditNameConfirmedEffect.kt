/*
 * Carries a confirmed new name and the callback meant to apply it, and on execute hands the
 * current state plus itself to editNameConfirmedFlow; getDescription does nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.EditNameConfirmedAction
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

data class OnEditNameConfirmedEffect(
    val newName: String,
    val onEditNameConfirmed: EditNameConfirmedAction
): Effect<SequenceDetailUiState> {
    /**
     * The return type is inferred from editNameConfirmedFlow, so that function must keep returning
     * what Effect.execute declares.
     */
    override fun execute(state: SequenceDetailUiState) = editNameConfirmedFlow(state,this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
