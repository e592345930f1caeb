/*
 * Settings action that turns the low-brightness flag on or off, writing it into the settings state
 * in whichever phase it is in.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateLowBrightnessEnabledAction(
    val enabled: Boolean,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update pause camera enabled"

    /**
     * Each branch copies the state and changes only lowBrightnessEnabled, so a Loading state stays
     * Loading and a Loaded state stays Loaded.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(lowBrightnessEnabled = enabled)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                lowBrightnessEnabled = enabled,
            )
        }
    }
}
