/*
 * Settings action that sets whether photos are removed once published, changing only that flag in
 * the settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateRemovePhotosAfterPublishedEnabledAction(
    val enabled: Boolean,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update remove photos after published enabled"

    /**
     * Each phase is copied with removePhotosAfterPublishedEnabled set to the new value, so the
     * flag is recorded whether or not loading has finished.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(removePhotosAfterPublishedEnabled = enabled)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                removePhotosAfterPublishedEnabled = enabled,
            )
        }
    }
}
