/*
 * Reducer step that sets only the canSave flag on the login state, leaving every other field as it
 * was.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action

import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState

internal data class UpdateCanSaveAction(val canSave: Boolean) : LoginAction {
    override fun getDescription(state: LoginUiState) = Unit

    override fun reduce(state: LoginUiState): LoginUiState = state.copy(canSave = canSave)
}
