/*
 * Relays a received remove-photos-after-publish flag as a single
 * UpdateRemovePhotosAfterPublishedEnabledAction in a one-item list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateRemovePhotosAfterPublishedEnabledAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnRemovePhotosAfterPublishedReceivedEffect(private val enabled: Boolean) : SettingsEffect {
    /**
     * Emits exactly once and completes, and because the state argument is not read, the action
     * carries only the constructor flag.
     */
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> = flow {
        emit(listOf(UpdateRemovePhotosAfterPublishedEnabledAction(enabled)))
    }

    /**
     * Unit, so there is no description.
     */
    override fun getDescription(state: SettingsUiState) = Unit
}
