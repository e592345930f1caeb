package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnLogoutConfirmEffect(
    val logout: suspend (SettingsUiState) -> Action<SettingsUiState>?,
) : Effect<SettingsUiState> {
    override fun execute(state: SettingsUiState): Flow<Action<SettingsUiState>> =
        flow {
            // The logout callback decides the follow-up action. When it returns null, nothing is
            // emitted and the state stays as it is.
            logout(state)?.let { action ->
                emit(action)
            }
        }
}
