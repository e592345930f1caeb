/*
 * Reducer action that applies the received user and is the step that turns a Loading state into
 * Loaded. A null user is stored as is in both branches, so reaching Loaded does not depend on a
 * user being present.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.UserUiModel

data class UpdateUserReceived(val user: UserUiModel?) : SettingsAction {
    override fun getDescription(state: SettingsUiState) = Unit

    /**
     * On Loaded only the user changes, so the open dialog and every toggle stay as they were.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState =
        when (state) {
            is SettingsUiState.Loaded ->
                state.copy(
                    user = user,
                )

            is SettingsUiState.Loading ->
                SettingsUiState.Loaded(
                    user = user,
                    settingsDialogState = SettingsDialogState.Closed,
                    instanceUiModel = state.instanceUiModel,
                    lowBrightnessEnabled = state.lowBrightnessEnabled,
                    missingLocationEnabled = state.missingLocationEnabled,
                    sendOnlyWifiEnabled = state.sendOnlyWifiEnabled,
                    removePhotosAfterPublishedEnabled = state.removePhotosAfterPublishedEnabled,
                    keepCameraZoomEnabled = state.keepCameraZoomEnabled,
                    showAccuracyEnabled = state.showAccuracyEnabled,
                    layoutDirectionUiModel = state.layoutDirectionUiModel,
                    preferSdCardStorage = state.preferSdCardStorage,
                )
        }
}
