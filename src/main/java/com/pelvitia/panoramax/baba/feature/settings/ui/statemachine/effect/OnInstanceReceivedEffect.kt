/*
 * Wraps a received UI instance in one UpdateInstanceAction and emits it as a one-element list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.SettingsAction
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateInstanceAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnInstanceReceivedEffect(private val instance: InstanceUiModel) : SettingsEffect {

    /**
     * The state is not read, so each collection of this cold flow emits the same single list and
     * then completes.
     */
    override fun execute(state: SettingsUiState): Flow<List<SettingsAction>> = flow {
        emit(listOf(UpdateInstanceAction(instance)))
    }

    /**
     * Returns Unit, so this effect gives no description.
     */
    override fun getDescription(state: SettingsUiState) = Unit
}
