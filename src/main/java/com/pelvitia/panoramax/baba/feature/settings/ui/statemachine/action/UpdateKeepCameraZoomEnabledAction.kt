/*
 * Settings action that records whether the camera zoom should be kept, writing the flag into the
 * settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

data class UpdateKeepCameraZoomEnabledAction(
    val enabled: Boolean,
) : SettingsAction {
    override fun getDescription(state: SettingsUiState): String = "⚡️ Update keep camera Zoom enabled"

    /**
     * The when covers Loaded and Loading alike; each branch copies the state with only
     * keepCameraZoomEnabled changed, so the phase itself never changes.
     */
    override fun reduce(state: SettingsUiState): SettingsUiState = when (state) {
        is SettingsUiState.Loaded -> {
            state.copy(keepCameraZoomEnabled = enabled)
        }

        is SettingsUiState.Loading -> {
            state.copy(
                keepCameraZoomEnabled = enabled,
            )
        }
    }
}
