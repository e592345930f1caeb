/*
 * View model for a sequences screen that joins a paged list from ObserveSequencesUseCase, mapped
 * to UI models, with a state-machine-driven UI state and a stream of one-shot events. Each public
 * handler launches a coroutine in viewModelScope and either emits a navigation event to _event or
 * sends an effect to the DefaultStateMachine, which owns SequencesUiState. Effects that need real
 * work receive lambdas calling the send, delete or create use cases. uiState only advances while
 * collected, fed by canSendSequences values turned into OnCanSendSequencesReceivedEffect.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import android.net.Uri
import androidx.paging.map
import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CanSendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CreateSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.SendSequencesResult
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.SendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnCanSendSequencesReceivedEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnConfirmDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnConfirmSendSequencesEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnPhotoPickedEffect
import com.pelvitia.panoramax.baba.feature.sequences.ui.statemachine.effect.OnSendSequencesClickEffect
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SequencesViewModel(
    observeSequences: ObserveSequencesUseCase,
    private val sendSequences: SendSequencesUseCase,
    private val createSequence: CreateSequenceUseCase,
    private val deleteSequence: DeleteSequenceUseCase,
    canSendSequences: CanSendSequencesUseCase
) : ViewModel() {

    /**
     * The trailing lambda supplies the starting SequencesUiState; later states come only from
     * effects sent to this machine.
     */
    private val stateMachine = DefaultStateMachine<SequencesUiState, Effect<SequencesUiState>>("SequencesViewModel") {
        SequencesUiState()
    }
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nobody collects is dropped, which is why each emit runs in its own
     * launched coroutine.
     */
    private val _event = MutableSharedFlow<SequencesEvent>()

    /**
     * Only the item type inside each PagingData changes; toUiModel runs on items as pages are
     * loaded.
     */
    val sequencesPagingData = observeSequences().map { pagingData -> pagingData.map { it.toUiModel() } }

    val event = _event.asSharedFlow()

    /**
     * WhileSubscribed(2000) keeps the upstream running for 2 seconds after the last collector
     * leaves, so a short gap does not restart it; the initial value matches the state machine's
     * own start state.
     */
    val uiState: StateFlow<SequencesUiState> = stateMachine.createState(
        canSendSequences().map { OnCanSendSequencesReceivedEffect(it) }
    ).stateIn(
        scope = viewModelScope.coroutineScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = SequencesUiState()
    )


    fun onCameraClick() {
        viewModelScope.coroutineScope.launch {
            _event.emit(SequencesEvent.GoCamera)
        }
    }

    /**
     * Reached only through the callback built in onConfirmSendSequencesClick.
     */
    private fun onAuthenticationRequired() {
        viewModelScope.coroutineScope.launch {
            _event.emit(SequencesEvent.AuthenticationRequired)
        }
    }

    fun onSendSequencesClick() {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(OnSendSequencesClickEffect)
        }
    }

    fun onConfirmSendSequencesClick() {
        viewModelScope.coroutineScope.launch {
            // The first lambda is handed a callback and calls it only when sendSequences returns
            // AuthenticationRequired; the second lambda leads to onAuthenticationRequired, which
            // emits the navigation event.
            stateMachine.send(
                OnConfirmSendSequencesEffect({ onAuthRequired ->
                    if (sendSequences() == SendSequencesResult.AuthenticationRequired) onAuthRequired()
                }) { onAuthenticationRequired() }
            )
        }
    }

    fun onDismissDialog() {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(OnDismissDialogEffect)
        }
    }

    fun onSequenceClick(sequence: SequenceUiModel) {
        viewModelScope.coroutineScope.launch {
            // The event carries the clicked item's id and isUserOwner flag.
            _event.emit(SequencesEvent.GoSequence(sequence.id, sequence.isUserOwner))
        }
    }

    fun onSequenceLongClick(sequence: SequenceUiModel) {
        viewModelScope.coroutineScope.launch {
            // A long click only hands the sequence to the state machine; nothing is deleted until
            // the confirm handler runs.
            stateMachine.send(OnDeleteSequenceClickEffect(sequence))
        }
    }

    fun onConfirmDeleteSequenceClick(sequence: SequenceUiModel) {
        viewModelScope.coroutineScope.launch {
            // The effect gets the id plus a lambda, and deletion happens only if the effect
            // invokes it with an id.
            stateMachine.send(OnConfirmDeleteSequenceClickEffect(sequence.id) { deleteSequence(it) })
        }
    }

    fun onPhotoPicked(uris: List<Uri>) {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(
                OnPhotoPickedEffect(uris) { picked ->
                    viewModelScope.coroutineScope.launch { createSequence(picked.map { it.toString() }) }
                }
            )
        }
    }
}
