/*
 * Side effect that hands the log lines it was built with to the log screen state by emitting a
 * single UpdateLogsAction. The current state is not read.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.LogUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdateLogsAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnLogsReceivedEffect(
    val logs: List<String>,
) : Effect<LogUiState> {
    override fun execute(state: LogUiState): Flow<List<Action<LogUiState>>> =
        flow {
            // The list is passed on as given, an empty one included, in a single emission.
            emit(listOf(UpdateLogsAction(logs = logs)))
        }

    override fun getDescription(state: LogUiState) = Unit
}
