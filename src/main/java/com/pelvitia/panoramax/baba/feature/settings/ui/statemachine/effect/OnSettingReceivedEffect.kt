/*
 * Feeds a ready-made settings action back through the state machine's effect path, unchanged.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A stored setting was read: its update action is applied as it is.
 */
class OnSettingReceivedEffect(private val action: SettingsAction) : SettingsEffect {
    /**
     * The state is ignored: the flow emits one single-item list and then completes.
     */
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> = flowOf(listOf(action))

    /**
     * Logs and debugging see the action's class name, which is null for an anonymous class.
     */
    override fun getDescription(state: SettingsUiState) = action::class.simpleName

    /** One key per setting, so a newer value of one setting never cancels another's. */
    override fun key() = action::class.simpleName
}
