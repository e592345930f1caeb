/*
 * Effect that turns a received user name into one UpdateUserNameAction, so the reducer applies it.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateUserNameAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnUserNameReceivedEffect(
    private val userName: String?,
) : SettingsEffect {
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> =
        flow {
            // Emits a single one-item list, then completes; the passed state is ignored.
            emit(listOf(UpdateUserNameAction(userName)))
        }
}
