/*
 * Settings action that sets the missing-location flag, updating the settings state without
 * touching any other field.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateMissingLocationEnabledAction(
    val enabled: Boolean,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update pause camera enabled"

    /**
     * Both Loaded and Loading are copied with only missingLocationEnabled replaced, so the flag is
     * kept even when it arrives before loading has finished.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(missingLocationEnabled = enabled)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                missingLocationEnabled = enabled,
            )
        }
    }
}
