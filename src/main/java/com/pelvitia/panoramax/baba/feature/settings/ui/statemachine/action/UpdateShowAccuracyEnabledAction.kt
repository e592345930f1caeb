/*
 * Reducer action that stores the show-accuracy toggle in the settings state, whichever state is
 * current.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateShowAccuracyEnabledAction(val enabled: Boolean) : SettingsAction {
    override fun getDescription(state: SettingsUiState) = Unit

    /**
     * Both branches copy the flag, unlike the dialog action. A toggle made while Loading is
     * therefore kept when UpdateUserReceived carries showAccuracyEnabled across to Loaded.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState =
        when (state) {
            is SettingsUiState.Loaded -> {
                state.copy(showAccuracyEnabled = enabled)
            }

            is SettingsUiState.Loading -> {
                state.copy(showAccuracyEnabled = enabled)
            }
        }
}
