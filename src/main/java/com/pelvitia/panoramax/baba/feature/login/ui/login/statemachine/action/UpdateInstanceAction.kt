/*
 * Reducer step that replaces the instance model held by the login state, keeping every other
 * field.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action

import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

internal data class UpdateInstanceAction(val instanceUiModel: InstanceUiModel) : LoginAction {
    override fun getDescription(state: LoginUiState) = Unit

    /**
     * The model is swapped as a whole, not merged.
     */
    override fun reduce(state: LoginUiState): LoginUiState = state.copy(instanceUiModel = instanceUiModel)
}
