/*
 * Effect that closes any open login dialog: its flow emits a single-element list holding
 * UpdateDialogStateAction, whose reduce sets dialogState to Closed.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.LoginAction
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A data object holds no state, so one shared instance serves every dismissal.
 */
internal data object OnDismissDialogEffect : Effect<LoginUiState> {
    /**
     * Ignores the incoming state and always emits exactly one action, resetting the dialog to
     * Closed.
     */
    override fun execute(state: LoginUiState): Flow<List<LoginAction>> = flow {
        // The flow is cold, so this emission happens once per collection.
        emit(listOf(UpdateDialogStateAction(LoginDialogState.Closed)))
    }

    override fun getDescription(state: LoginUiState) = Unit
}
