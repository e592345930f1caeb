/*
 * Backs the instance selection screen with a state machine that starts in Loading and receives an
 * effect for every update of the observed instances. The resulting state is published as uiState,
 * which starts at Loading and keeps collecting upstream for 2 seconds after its last collector
 * leaves. A selection goes through the same state machine as an effect that stores the chosen
 * instance. Going back is a one-off event on a separate shared flow.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveInstancesUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SetInstanceUseCase
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect.OnInstanceReceivedEffect
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect.OnInstanceSelectedEffect
import com.pelvitia.panoramax.baba.feature.login.ui.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.login.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InstanceSelectionViewModel(
    observeInstances: ObserveInstancesUseCase,
    private val setInstance: SetInstanceUseCase
) : ViewModel() {
    /**
     * The lambda supplies the initial state, Loading.
     */
    private val stateMachine =
        DefaultStateMachine<InstanceSelectionUiState, Effect<InstanceSelectionUiState>>("InstanceSelectionViewModel") {
            InstanceSelectionUiState.Loading
        }
    /**
     * This flow has no replay, so a GoBack emitted while nothing collects event is dropped rather
     * than delivered later.
     */
    private val _event = MutableSharedFlow<InstanceSelectionEvent>()
    val event = _event.asSharedFlow()

    // Every update of the stored instances is fed to the state machine as an effect
    val uiState = stateMachine.createState(
        observeInstances().map { instances ->
            OnInstanceReceivedEffect(instances.map { it.toUiModel() })
        }
    ).filterNotNull().stateIn(
        viewModelScope.coroutineScope,
        SharingStarted.WhileSubscribed(2000L),
        InstanceSelectionUiState.Loading
    )

    /**
     * The UI model is mapped back to a domain instance only when the effect calls setInstance.
     */
    fun onInstanceSelected(instance: InstanceUiModel) {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(
                OnInstanceSelectedEffect(
                    instanceUiModel = instance,
                    setInstance = { setInstance(it.toDomain()) }
                )
            )
        }
    }

    fun onBack() {
        viewModelScope.coroutineScope.launch {
            _event.emit(InstanceSelectionEvent.GoBack)
        }
    }
}
