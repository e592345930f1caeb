package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnAcceptTermsOfServiceClick(
    val acceptTermsOfService: suspend () -> Result<Unit>,
    val onSuccess: suspend (SettingsUiState) -> Action<SettingsUiState>?,
    val onFailure: suspend (SettingsUiState) -> Action<SettingsUiState>?,
) : Effect<SettingsUiState> {
    override fun execute(state: SettingsUiState): Flow<Action<SettingsUiState>> =
        flow {
            // Only one of the two callbacks runs, and the failure is not rethrown. Both get the
            // state captured when the effect started, and a null action emits nothing.
            acceptTermsOfService()
                .onSuccess { onSuccess(state)?.let { action -> emit(action) } }
                .onFailure { onFailure(state)?.let { action -> emit(action) } }
        }
}
