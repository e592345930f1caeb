/*
 * Loads the logs and exposes them as log-screen state. The use case result is wrapped in an
 * OnLogsReceivedEffect and fed to the state machine through createState. Null states are dropped,
 * and the result is held as a StateFlow that starts with an empty list.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnLogsReceivedEffect
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LogViewModel(getLogsUseCase: GetLogsUseCase) : ViewModel() {

    private val stateMachine = DefaultStateMachine<LogUiState, Effect<LogUiState>>("LogViewModel") {
        LogUiState(persistentListOf())
    }
    /**
     * This is a cold flow, so getLogsUseCase is called anew each time it is collected, and each
     * collection emits exactly one effect.
     */
    private val logsReceivedEffects =
        flow { emit(getLogsUseCase()) }.map { logs -> OnLogsReceivedEffect(logs.toImmutableList()) }


    private val _event = MutableSharedFlow<SettingsEvent>()
    val event = _event.asSharedFlow()


    /**
     * Nulls from the state machine are dropped, so subscribers keep the empty-list initial value
     * until a real state arrives.
     */
    val uiState = stateMachine.createState(logsReceivedEffects).filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(sharingStartedTimeOut), LogUiState(persistentListOf()))

}
