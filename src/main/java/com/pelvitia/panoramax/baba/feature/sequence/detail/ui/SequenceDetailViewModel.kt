/*
 * Builds the state of one sequence's detail screen from the navigation route kept in the saved
 * state. The sequence id and owner flag from that route drive two streams: a paged photo list
 * mapped to UI models, and a state machine fed by sequence-detail and map-style effects and shared
 * as a StateFlow. The extension functions below send further effects to the same stateMachine, and
 * one-shot navigation signals go out through the event flow. The use cases stored as internal
 * fields are called by those extensions, not by this class itself.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import androidx.paging.PagingData
import androidx.paging.map

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.AddPhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeletePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObservePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveSequenceDetailUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SendSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoDirectionUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoLocationUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdateSequenceNameUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnMapStyleReceivedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnSequenceDetailReceivedEffect
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Use cases passed only as constructor parameters are used once, in init. The ones stored as
 * internal properties must stay internal, because extension functions in this module reach them
 * through the receiver.
 */
class SequenceDetailViewModel(
    handle: SavedStateHandle,
    observeSequenceDetail: ObserveSequenceDetailUseCase,
    observePhotos: ObservePhotosUseCase,
    internal val updatePhotoLocation: UpdatePhotoLocationUseCase,
    internal val updatePhotoDirection: UpdatePhotoDirectionUseCase,
    internal val deletePhotos: DeletePhotosUseCase,
    internal val deleteSequence: DeleteSequenceUseCase,
    internal val sendSequence: SendSequenceUseCase,
    observeMapStyle: ObserveMapStyleUseCase,
    internal val setMapStyle: SetMapStyleUseCase,
    internal val addPhotos: AddPhotosUseCase,
    internal val updateSequenceName: UpdateSequenceNameUseCase,
    ) : ViewModel() {
    /**
     * Must be declared above init: property initializers and init blocks run in declaration order,
     * and init calls createState on this machine. It starts in Loading with the LIBERTY map style.
     */
    internal val stateMachine = DefaultStateMachine<SequenceDetailUiState, Effect<SequenceDetailUiState>>("SequenceDetailViewModel") {
        SequenceDetailUiState.Loading(MapStyleUiModel.LIBERTY)
    }
    /**
     * Assigned only in init, after the route has been read, so it has no initializer here.
     */
    val photosPagingData: Flow<PagingData<PhotoDetailUiModel>>
    val uiState: StateFlow<SequenceDetailUiState>

    init {
        // Decodes the navigation arguments into SequenceDetailDestination. Its sequenceId and
        // isUserOwner feed both streams below.
        val destination = handle.toRoute<SequenceDetailDestination>()
        // Each PagingData emitted by the use case is mapped item by item to PhotoDetailUiModel.
        // The mapping runs lazily as pages are collected.
        photosPagingData = observePhotos
            .invoke(sequenceId = destination.sequenceId, isUserOwner = destination.isUserOwner)
            .map { pagingData ->
                pagingData.map { photo ->
                    photo.toUiModel()
                }
            }
        // Gives both effect streams to the state machine: each sequence result becomes an
        // OnSequenceDetailReceivedEffect, and each map style an OnMapStyleReceivedEffect after
        // conversion to a UI model. stateIn keeps the upstream running for 5000 ms after the last
        // subscriber leaves, so a short gap such as a configuration change does not restart the
        // use cases. The initial value repeats the machine's Loading/LIBERTY start, so both agree
        // until the first emission.
        uiState = stateMachine.createState(
            observeSequenceDetail
                .invoke(
                    sequenceId = destination.sequenceId,
                    isUserOwner = destination.isUserOwner,
                )
                .map { sequenceResult ->
                    OnSequenceDetailReceivedEffect(sequenceResult)
                },
            observeMapStyle
                .invoke()
                .map { mapStyle ->
                    OnMapStyleReceivedEffect(mapStyle.toUiModel())
                },
        ).stateIn(
            scope = viewModelScope.coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = SequenceDetailUiState.Loading(MapStyleUiModel.LIBERTY),
        )
    }

    /**
     * Created with the defaults of no replay and no extra buffer. An event emitted while nothing
     * collects is dropped, and emit suspends until every active collector has received it.
     */
    internal val _event = MutableSharedFlow<SequenceDetailEvent>()
    /**
     * Read-only view for the UI. Only code in this module can emit, through _event.
     */
    val event = _event.asSharedFlow()

    fun onBackClick() {
        // Launched because emit suspends and may wait for a slow collector, while this click
        // handler is not suspending.
        viewModelScope.coroutineScope.launch {
            _event.emit(SequenceDetailEvent.GoBack)
        }
    }

}
