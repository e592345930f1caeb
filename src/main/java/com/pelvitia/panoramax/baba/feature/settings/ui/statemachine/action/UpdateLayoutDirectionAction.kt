/*
 * Settings action that swaps in a new layout direction model, reducing the settings state by
 * copying it with that one field changed.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel

data class UpdateLayoutDirectionAction(
    val layoutDirectionUiModel: LayoutDirectionUiModel,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Load login info"

    /**
     * Loaded and Loading each get a copy holding the new layoutDirectionUiModel, so the value
     * survives in either phase and all other fields stay as they were.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(layoutDirectionUiModel = layoutDirectionUiModel)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                layoutDirectionUiModel = layoutDirectionUiModel,
            )
        }
    }
}
