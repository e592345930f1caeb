/*
 * Forwards a received low-brightness flag as one UpdateLowBrightnessEnabledAction inside a
 * single-element list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateLowBrightnessEnabledAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnLowBrightnessEnabledReceivedEffect(private val enabled: Boolean) : SettingsEffect {
    /**
     * The state is ignored, and the flag is passed on unchanged, whether true or false, each time
     * the flow is collected.
     */
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> = flow {
        emit(listOf(UpdateLowBrightnessEnabledAction(enabled)))
    }

    /**
     * No description is produced.
     */
    override fun getDescription(state: SettingsUiState) = Unit
}
