/*
 * Side effect that runs the injected terms-of-service acceptance and reports the outcome through
 * the matching callback. It emits no actions, so it changes no state by itself.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnAcceptTermsOfServiceClick(
    val acceptTermsOfService: suspend () -> Result<Unit>,
    val onSuccess: suspend () -> Unit,
    val onFailure: suspend () -> Unit,
) : Effect<SettingsUiState> {
    /**
     * Collecting the flow only runs the call. An exception thrown inside onSuccess or onFailure is
     * not caught here and reaches the collector.
     */
    override fun execute(state: SettingsUiState): Flow<List<Action<SettingsUiState>>> =
        flow {
            // Only one of the two callbacks runs, and the failure is not rethrown.
            acceptTermsOfService()
                .onSuccess { onSuccess() }
                .onFailure { onFailure() }
        }

    override fun getDescription(state: SettingsUiState) = Unit
}
