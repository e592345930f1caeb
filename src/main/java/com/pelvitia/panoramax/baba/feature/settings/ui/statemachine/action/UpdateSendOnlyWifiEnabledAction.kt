/*
 * Settings action that sets whether uploads go only over Wi-Fi, updating just that flag in the
 * settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateSendOnlyWifiEnabledAction(
    val enabled: Boolean,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update remove photos after published enabled"

    /**
     * Both branches copy the state with sendOnlyWifiEnabled replaced, so the phase and all other
     * settings stay as they were.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(sendOnlyWifiEnabled = enabled)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                sendOnlyWifiEnabled = enabled,
            )
        }
    }
}
