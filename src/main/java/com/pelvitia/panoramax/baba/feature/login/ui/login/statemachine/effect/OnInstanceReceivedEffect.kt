/*
 * Forwards an instance given to the login screen into the login state machine. Running the effect
 * ignores the current state and produces one batch that holds a single UpdateInstanceAction.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.LoginAction
import com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action.UpdateInstanceAction
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class OnInstanceReceivedEffect(
    private val instance: InstanceUiModel,
) : LoginEffect {
    override fun execute(state: LoginUiState): Flow<List<LoginAction>> {
        // The flow is cold, so the batch is emitted only when it is collected, once for each
        // collection.
        return flow {
            emit(listOf(UpdateInstanceAction(instance)))
        }
    }

    /**
     * Returns Unit, so this effect gives no description.
     */
    override fun getDescription(state: LoginUiState) = Unit
}
