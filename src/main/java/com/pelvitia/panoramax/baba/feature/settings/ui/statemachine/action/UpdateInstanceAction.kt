/*
 * Settings action that places a newly chosen instance model into the settings screen state,
 * leaving every other field untouched.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel

data class UpdateInstanceAction(
    val instanceUiModel: InstanceUiModel,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Load login info"

    /**
     * Both phases of the state are handled, and each is copied with only instanceUiModel replaced,
     * so a choice made while still Loading is kept as well.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(instanceUiModel = instanceUiModel)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                instanceUiModel = instanceUiModel,
            )
        }
    }
}
