package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import com.pelvitia.panoramax.baba.core.ui.statemachine.stateMachine
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveInstancesUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SetInstanceUseCase
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionEvent.InstanceSelected
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionEvent.InstancesReceived
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.action.UpdateInstanceAction
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect.OnInstanceReceivedEffect
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect.OnInstanceSelectedEffect
import com.pelvitia.panoramax.baba.feature.login.ui.model.toUiModel
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * uiState starts as Loading. It keeps collecting instances for 2000 ms after the last subscriber
 * leaves, so a brief gap between subscribers doesn't restart the upstream.
 */
class InstanceSelectionViewModel(
    observeInstances: ObserveInstancesUseCase,
    private val setInstance: SetInstanceUseCase
) : ViewModel() {
    private val stateMachine =
        stateMachine<InstanceSelectionUiState, InstanceSelectionEvent>("InstanceSelectionViewModel") {
            on<InstancesReceived> {
                // The state gets an immutable version of the list, while the effect receives the
                // event's list as it came in.
                state(
                    UpdateInstanceAction(
                        instances = event.instances.toImmutableList()
                    ),
                    +OnInstanceReceivedEffect(
                        event.instances
                    )
                )
            }
            on<InstanceSelected> {
                // Selection doesn't change the state. Only the effect runs, passing the chosen
                // instance to setInstance.
                state(
                    +OnInstanceSelectedEffect(
                        instanceUiModel = event.instance,
                        setInstance = { setInstance(it) }
                    )
                )
            }
        }
    private val _event = MutableSharedFlow<InstanceSelectionUiState>()
    val event = _event.asSharedFlow()

    // Every update of the stored instances is fed to the state machine as an event
    val uiState = stateMachine.createState(
        observeInstances().map { instances ->
            InstancesReceived(instances.map { it.toUiModel() })
        }
    ).stateIn(
        viewModelScope.coroutineScope,
        SharingStarted.WhileSubscribed(2000L),
        InstanceSelectionUiState.Loading
    )
}
