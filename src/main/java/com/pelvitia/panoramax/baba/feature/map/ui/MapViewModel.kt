/*
 * Drives the map screen. Five observed data flows become state-machine effects that are folded
 * into one UI state. User actions are sent to the same machine as effects or emitted as one-off
 * events. Every send and emission is launched in the view model scope, so the public methods
 * return at once. Callbacks given to effects reach back here to load a photo, emit an event or
 * store the style and layers through the set use cases.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoResult
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.invoke
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLayersPanoramaxVisibleConfirmEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleChangedConfirmEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleReceivedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMarkerPhotoSelectionEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnSequencesReceivedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnUserIdReceivedEffect
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.launch
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnChangeLayersPanoramaxEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnCloseSequenceDetailClickEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsNotEnableAirplaneModeEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationPermissionFailureEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationTrackingChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapDatasChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnRecenterUserLocationEffect
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The observe use cases are read only while building uiState, so they stay plain parameters.
 * getPhoto and the two set use cases are properties because effect callbacks call them later.
 */
class MapViewModel(
    observeSequences: ObserveSequencesUseCase,
    val getPhoto: GetPhotoUseCase,
    observeMapStyle: ObserveMapStyleUseCase,
    observeLayersPanoramaxVisible: ObserveLayersPanoramaxVisibleUseCase,
    observeUserId: ObserveUserIdUseCase,
    observeUserInstanceUrl: ObserveUserInstanceUrlUseCase,
    val setMapStyle: SetMapStyleUseCase,
    val setLayersPanoramaxVisible: SetLayersPanoramaxVisibleUseCase,
) : ViewModel() {

    /**
     * Every effect goes through this one state machine, which starts from MapUiState::start,
     * whether it comes from the observed flows, from send or from the lambda classes in this
     * package.
     */
    val stateMachine =
        DefaultStateMachine<MapUiState, Effect<MapUiState>>(
            "MapViewModel",
            MapUiState::start,
        )

    /**
     * With no replay and no buffer, emit suspends until each current collector has taken the
     * event. An event emitted while nobody collects is dropped. This flow is public because
     * OnCameraClickLambda emits on it directly.
     */
    val _event = MutableSharedFlow<MapEvent>()
    val event = _event.asSharedFlow()

    /**
     * The user id and instance url flows both map to OnUserIdReceivedEffect and differ only in the
     * second argument, 0 or 1. Null states are dropped. WhileSubscribed(2_000) keeps the upstream
     * running for two seconds after the last collector leaves, so a quick resubscribe does not
     * restart the observers. Until a state arrives, readers see MapUiState.start().
     */
    val uiState =
        stateMachine
            .createState(
                observeSequences().map { OnSequencesReceivedEffect(it.toUiModel()) },
                observeMapStyle().map { OnMapStyleReceivedEffect(it.toUiModel()) },
                observeLayersPanoramaxVisible().map { OnChangeLayersPanoramaxEffect(it.toUiModel()) },
                observeUserId().map { OnUserIdReceivedEffect(it, 0) },
                observeUserInstanceUrl().map { OnUserIdReceivedEffect(it, 1) },
            ).filterNotNull().stateIn(
                viewModelScope.coroutineScope,
                SharingStarted.WhileSubscribed(2_000),
                MapUiState.start(),
            )

    fun onCameraClick() {
        // Goes straight to the event flow, so no effect is sent and uiState does not change.
        viewModelScope.coroutineScope.launch { _event.emit(MapEvent.GoCamera) }
    }

    /**
     * These forward fixed effect objects that carry no data, and the effect alone decides the new
     * state.
     */
    fun onClosePhotoDetailClick() = send(OnCloseSequenceDetailClickEffect)

    fun onDismissDialog() = send(OnDismissDialogEffect)

    fun onGpsNotEnableAirplaneMode() = send(OnGpsNotEnableAirplaneModeEffect)

    fun onLocationPermissionFailure() = send(OnLocationPermissionFailureEffect)

    fun onMapDataClick() = send(OnMapDatasChangedEffect)

    fun onMapStyleChangedClick() = send(OnMapStyleChangedEffect)

    /**
     * Asks for the location permission again, then the camera follows the user.
     */
    fun onRecenterClick() = send(
        OnRecenterUserLocationEffect {
            // The callback ignores the argument the effect passes and always emits
            // AskForPermission. The emission is launched, so the effect never waits on collectors.
            viewModelScope.coroutineScope.launch { _event.emit(MapEvent.AskForPermission) }
        },
    )

    fun onGpsEnabled(isEnabled: Boolean) = send(OnGpsChangedEffect(isEnabled))

    fun onCameraTrackingChanged(isLocationTracking: Boolean) = send(OnLocationTrackingChangedEffect(isLocationTracking))

    /**
     * Opens the viewer on a photo of the map, read with its neighbours; a photo that can't be read
     * sends UnableToGetPhoto.
     */
    fun onMarkerPhotoClick(isUserOwner: Boolean, sequenceId: String, photoId: String) = send(
        OnMarkerPhotoSelectionEffect(
            isUserOwner = isUserOwner,
            sequenceId = sequenceId,
            photoId = photoId,
            loadPhoto = { owner, sequence, photo ->
                when (val result = getPhoto(owner, photo, sequence)) {
                    is GetPhotoResult.Success -> result.photo.toUiModel(sequence, owner)
                    // error throws IllegalStateException naming the photo, so loadPhoto either
                    // returns a UI model built with the given sequence and owner flag or throws.
                    // getPhoto takes the photo id before the sequence id.
                    GetPhotoResult.Error -> error("Unable to get photo $photo")
                }
            },
            onUnableToGetPhoto = {
                viewModelScope.coroutineScope.launch { _event.emit(MapEvent.UnableToGetPhoto) }
            },
        ),
    )

    fun onOpenSequence(sequenceId: String, photoId: String) {
        // Ownership comes from the photo currently selected in uiState and falls back to true. For
        // example, opening sequence s1 with nothing selected emits GoSequence(true, s1).
        val isUserOwner = uiState.value.photoSelected?.isUserOwner ?: true
        viewModelScope.coroutineScope.launch { _event.emit(MapEvent.GoSequence(isUserOwner, sequenceId)) }
    }

    /**
     * The effect hands back a nullable style. Null stores nothing, and otherwise the style is
     * converted to its domain form and passed to setMapStyle.
     */
    fun onMapStyleChangedConfirm(mapStyle: MapStyleUiModel) = send(
        OnMapStyleChangedConfirmEffect(mapStyle) { style -> style?.let { setMapStyle(it.toDomain()) } },
    )

    /**
     * The effect gets an immutable copy of the set. The callback's argument must be cast back to
     * Set<MapLayerUiModel>, which erasure checks only as Set at runtime, before it is converted
     * and stored.
     */
    fun onLayersPanoramaxVisibleChanged(mapLayers: Set<MapLayerUiModel>) = send(
        OnLayersPanoramaxVisibleConfirmEffect(mapLayers.toImmutableSet()) { layers ->
            @Suppress("UNCHECKED_CAST")
            setLayersPanoramaxVisible((layers as Set<MapLayerUiModel>).toDomain())
        },
    )

    /**
     * Each effect goes out from its own new coroutine, so callers never suspend.
     */
    private fun send(effect: Effect<MapUiState>) {
        viewModelScope.coroutineScope.launch { stateMachine.send(effect) }
    }
}
