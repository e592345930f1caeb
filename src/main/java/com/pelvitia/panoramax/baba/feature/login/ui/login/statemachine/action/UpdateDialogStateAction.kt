package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action

import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState

/**
 * Replaces the dialog state outright; emitting LoginDialogState.Closed is how a dialog gets closed.
 */
internal data class UpdateDialogStateAction(val dialogState: LoginDialogState) : LoginAction {
    override fun getDescription(state: LoginUiState) = Unit

    override fun reduce(state: LoginUiState): LoginUiState = state.copy(dialogState = dialogState)
}
