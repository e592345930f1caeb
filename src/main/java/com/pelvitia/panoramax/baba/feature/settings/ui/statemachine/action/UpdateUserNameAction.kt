/*
 * Reducer action that puts a new user name into the settings UI state. From Loading it builds a
 * Loaded state that carries the other settings over and closes any dialog; from Loaded it replaces
 * only the name and keeps the rest, dialog included.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateUserNameAction(
    val userName: String?,
) : SettingsAction {
    override fun reduce(state: SettingsUiState): SettingsUiState =
        when (state) {
            is SettingsUiState.Loading ->
                with(state) {
                    // A name arriving while loading is what moves the screen into Loaded.
                    SettingsUiState.Loaded(
                        userName = userName,
                        dialogState = SettingsDialogState.Closed,
                        instanceUiModel = instanceUiModel,
                        lowBrightnessEnabled = lowBrightnessEnabled,
                        sendOnlyWifiEnabled = sendOnlyWifiEnabled,
                        removePhotosAfterPublishedEnabled = removePhotosAfterPublishedEnabled,
                    )
                }
            is SettingsUiState.Loaded -> state.copy(userName = userName)
        }
}
