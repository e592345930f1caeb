package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.LoginAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnSaveTokenEffect(
    val saveToken: (String) -> Unit,
    val saveSuccess: () -> Unit,
) : Effect<LoginUiState> {
    /**
     * Emits no actions. saveSuccess runs only after saveToken returns, so a throwing saveToken
     * skips it.
     */
    override fun execute(state: LoginUiState): Flow<LoginAction> = flow {
        saveToken(state.token)
        saveSuccess()
    }
}
