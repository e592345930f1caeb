/*
 * Maps a possibly null domain user to its UI model and emits it in one UpdateUserReceived action.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateUserReceived

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnUserReceivedEffect(private val user: User?) : SettingsEffect {
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> = flow {
        // A null user stays null through the safe call rather than being mapped, so the action
        // carries null.
        emit(listOf(UpdateUserReceived(user?.toUiModel())))
    }

    /**
     * No description is given.
     */
    override fun getDescription(state: SettingsUiState) = Unit
}
