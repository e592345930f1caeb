/*
 * Replaces the log screen state with a new list of log lines, working on LogUiState rather than
 * the settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.LogUiState
import kotlinx.collections.immutable.toImmutableList

data class UpdateLogsAction(
    val logs: List<String>,
) : Action<LogUiState> {
    override fun getDescription(state: LogUiState): String = "⚡️ Load log info"

    /**
     * The incoming state is ignored and a fresh LogUiState is built, so an empty list clears all
     * earlier lines.
     */
    override fun reduce(state: LogUiState): LogUiState {
        return LogUiState(
           logs = logs.toImmutableList()
        )
    }
}
