/*
 * Settings action that stores the SD card storage preference as a PreferSdCardStorageUiModel, not
 * as a plain flag, in the settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel

data class UpdatePreferSdCardStorageEnabledAction(
    val preferSdCardStorage: PreferSdCardStorageUiModel,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update prefer SD card storage"

    /**
     * For Loaded and Loading alike, the state is copied with the whole preferSdCardStorage model
     * replaced, so every field of the previous model is dropped and the state's phase stays the
     * same.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(preferSdCardStorage = preferSdCardStorage)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                preferSdCardStorage = preferSdCardStorage,
            )
        }
    }
}
