/*
 * Side effect that runs the injected logout call and then closes the dialog opened by
 * OnLogoutClickEffect, emitting one action list in total.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateSettingsDialogState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnLogoutConfirmEffect(
    val logout: suspend () -> Unit,
) : Effect<SettingsUiState> {
    /**
     * Unlike the click and dismiss effects, it emits without checking for Loaded, and a Loading
     * state simply comes back unchanged from the reducer. If logout throws, the emit is never
     * reached and the dialog stays open.
     */
    override fun execute(state: SettingsUiState): Flow<List<Action<SettingsUiState>>> =
        flow {
            // The dialog closes once the logout is done.
            logout()
            emit(listOf(UpdateSettingsDialogState(SettingsDialogState.Closed)))
        }

    override fun getDescription(state: SettingsUiState) = Unit
}
