/*
 * Side effect that closes any open settings dialog by emitting UpdateSettingsDialogState with
 * Closed. As an object it holds no data, and one instance serves every dismissal.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateSettingsDialogState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object OnDismissDialogEffect : Effect<SettingsUiState> {
    override fun execute(state: SettingsUiState): Flow<List<Action<SettingsUiState>>> =
        flow {
            // While Loading nothing is emitted, which matches the reducer: it would ignore a
            // dialog change then anyway.
            if (state is SettingsUiState.Loaded) {
                emit(listOf(UpdateSettingsDialogState(SettingsDialogState.Closed)))
            }
        }

    override fun getDescription(state: SettingsUiState) = Unit
}
