package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.network.RealNetworkObserver
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LogViewModel(getLogsUseCase: GetLogsUseCase) : ViewModel() {

    private val stateMachine = RealNetworkObserver("LogViewModel") {
    }
    /**
     * Cold flow: the use case runs once per collection, so a restart after the 2 s timeout reloads
     * logs.
     */
    private val flow =
        flow { emit(getLogsUseCase()) }.map { logs -> logs.toImmutableList() }


    private val _event = MutableSharedFlow<SettingsEvent>()
    val event = _event.asSharedFlow()


    /**
     * Shows an empty list until the first load emits.
     */
    val uiState = stateMachine.createState(flow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), LogUiState(persistentListOf()))

}
