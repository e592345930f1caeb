/*
 * Side effect that only opens the logout confirmation by emitting UpdateSettingsDialogState with
 * Logout. The logout itself is done by OnLogoutConfirmEffect.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateSettingsDialogState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data object OnLogoutClickEffect : Effect<SettingsUiState> {
    override fun execute(state: SettingsUiState): Flow<List<Action<SettingsUiState>>> =
        flow {
            // Only a Loaded state can hold a dialog, so while Loading no action is emitted,
            // matching the reducer, which ignores dialog changes then.
            if (state is SettingsUiState.Loaded) {
                emit(listOf(UpdateSettingsDialogState(SettingsDialogState.Logout)))
            }
        }

    override fun getDescription(state: SettingsUiState) = Unit
}
