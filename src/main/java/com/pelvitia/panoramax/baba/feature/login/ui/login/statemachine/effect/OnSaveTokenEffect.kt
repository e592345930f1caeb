/*
 * Effect that saves the state's token via the injected saveToken callback and branches on its
 * Result; the caller supplies both callbacks.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.LoginAction
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.UpdateDialogStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnSaveTokenEffect(
    val saveToken: suspend (String) -> Result<Unit>,
    val saveSuccess: suspend () -> Unit,
) : Effect<LoginUiState> {
    /**
     * saveSuccess runs only when saveToken succeeds; a failure opens the token error dialog.
     */
    override fun execute(state: LoginUiState): Flow<List<LoginAction>> = flow {
        // On success the flow ends without emitting, so state stays unchanged; onSuccess and
        // onFailure are inline, which lets the suspend calls and emit run inside them.
        saveToken(state.token)
            .onSuccess { saveSuccess() }
            .onFailure { emit(listOf(UpdateDialogStateAction(LoginDialogState.TokenError))) }
    }

    override fun getDescription(state: LoginUiState) = Unit
}
