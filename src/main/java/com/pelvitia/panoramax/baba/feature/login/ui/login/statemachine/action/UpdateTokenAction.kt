/*
 * Reducer step that writes the token string, as given and untrimmed, into the login state, copying
 * every other field unchanged.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action

import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState

internal data class UpdateTokenAction(val token: String) : LoginAction {
    override fun getDescription(state: LoginUiState) = Unit

    override fun reduce(state: LoginUiState): LoginUiState = state.copy(token = token)
}
