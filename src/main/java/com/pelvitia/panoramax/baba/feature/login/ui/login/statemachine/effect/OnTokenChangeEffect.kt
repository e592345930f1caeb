/*
 * Effect that emits one list updating the token and its canSave flag together; the token comes
 * from this effect's field, not the passed state.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.LoginAction
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.UpdateCanSaveAction
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.UpdateTokenAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnTokenChangeEffect(val token: String) : Effect<LoginUiState> {
    override fun execute(state: LoginUiState): Flow<List<LoginAction>> = flow {
        // Whitespace-only text such as "  " is stored but gives canSave false, since isNotBlank
        // treats it as blank.
        emit(listOf(UpdateTokenAction(token), UpdateCanSaveAction(token.isNotBlank())))
    }

    override fun getDescription(state: LoginUiState) = Unit
}
