/*
 * Maps each hand mode from the observe use case to a UI model, wraps it in an effect and passes
 * the stream to the state machine's createState, which starts from MainUiState.start(); the result
 * is shared as a StateFlow while collected.
 */
package com.pelvitia.panoramax.baba.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelvitia.panoramax.baba.core.ui.mapper.toHandModeUiModel
import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.ui.statemachine.effect.OnHandModeReceivedEffect

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.domain.usecase.ObserveHandModeUseCase

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MainViewModel(
    observeHandModeUseCase: ObserveHandModeUseCase
) : ViewModel() {

    private val stateMachine = DefaultStateMachine<MainUiState, Effect<MainUiState>>("MainViewModel", MainUiState.Companion::start)

    /**
     * WhileSubscribed(5_000) keeps the upstream alive five seconds after the last collector
     * leaves, so short gaps don't restart it; the initial value matches start().
     */
    val uiState: StateFlow<MainUiState> = stateMachine.createState(
        observeHandModeUseCase().map {
            // One effect per emitted hand mode.
            OnHandModeReceivedEffect(it.toHandModeUiModel())
        }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        MainUiState(HandModeUiModel.RIGHT_HAND)
    )
}
