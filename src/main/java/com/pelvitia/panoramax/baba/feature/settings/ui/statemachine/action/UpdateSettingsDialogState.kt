/*
 * Reducer action that changes which settings dialog is shown. Effects emit it, for example to
 * close the dialog or to open the logout prompt, and the state machine applies reduce to the
 * current state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateSettingsDialogState(val settingsDialogState: SettingsDialogState) : SettingsAction {
    override fun getDescription(state: SettingsUiState) = Unit

    /**
     * A Loading state comes back unchanged, so a dialog change that arrives before
     * UpdateUserReceived switches to Loaded is dropped.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState =
        when (state) {
            is SettingsUiState.Loading -> state
            is SettingsUiState.Loaded ->
                state.copy(
                    settingsDialogState = settingsDialogState,
                )
        }
}
