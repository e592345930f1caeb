package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.model.AccountUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnChangeLayersPanoramaxEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnCloseSequenceDetailClickEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGetContributorsEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsEnabledEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsNotEnableAirplaneModeEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationPermissionFailureEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationTrackingChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapDatasChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapSequencesChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnRecenterUserLocationEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnSelectMapStyleEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnShowSequenceByInstanceEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnShowSequenceDetailEffect
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the map screen state in a state machine fed by the observe use cases, plus a separate
 * one-shot event flow for navigation and camera actions.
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

    val stateMachine =
        createStateMachine(
            "MapViewModel",
        ) {
            // Must match the initial value given to stateIn below, or the first emitted state and
            // the machine's starting state will differ.
            initialState(
                MapUiState(
                    mapStyle = MapStyleUiModel.LIBERTY,
                    sequences = persistentSetOf(),
                    locationTrackingEnabled = null,
                    shouldRequestFocusOnUser = null,
                    contributors = persistentListOf(),
                    currentSequence = null,
                    firstLocationTracking = true,
                    layersPanoramaxVisible = false,
                    dialogState = MapDialogState.Closed,
                ),
            )
            states {
                // Runs after the recenter effect has been handled. It clears a pending focus
                // request so one request moves the camera only once, and stays put if none was
                // pending.
                this.didEnterState<MapUiState, OnRecenterUserLocationEffect> {
                    if (it.shouldRequestFocusOnUser != null) {
                        transitionTo(
                            it.copy(
                                shouldRequestFocusOnUser = null,
                            ),
                        )
                    } else {
                        dontTransition()
                    }
                }
                // Only updates the tracking flag. Unlike a tracking change, it never asks to
                // refocus on the user.
                this.inState<MapUiState, OnGpsChangedEffect> {
                    reduce {
                        it.copy(
                            locationTrackingEnabled = this@inState.effect.isEnabled,
                        )
                    }
                }
                // Focus is requested when tracking goes from false to true, or on the very first
                // tracking event whatever its value. For example: first event false gives true. A
                // later change from false to true gives true. A change from null to true after the
                // first event gives false.
                this.inState<MapUiState, OnLocationTrackingChangedEffect> {
                    reduce {
                        it.copy(
                            locationTrackingEnabled = this@inState.effect.isEnabled,
                            shouldRequestFocusOnUser = (it.locationTrackingEnabled == false && this@inState.effect.isEnabled) || it.firstLocationTracking,
                            firstLocationTracking = false,
                        )
                    }
                }
                // Only opens the layer picker. The style itself changes on OnSelectMapStyleEffect,
                // which also closes the dialog.
                this.inState<MapUiState, OnMapStyleChangedEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.SelectMapLayer,
                        )
                    }
                }
                this.inState<MapUiState, OnSelectMapStyleEffect> {
                    reduce {
                        it.copy(
                            mapStyle = this@inState.effect.mapStyle,
                            dialogState = MapDialogState.Closed,
                        )
                    }
                }
                this.inState<MapUiState, OnDismissDialogEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.Closed,
                        )
                    }
                }
                this.inState<MapUiState, OnGpsNotEnableAirplaneModeEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.GpsDisabledInAirplaneMode,
                        )
                    }
                }
                this.inState<MapUiState, OnLocationPermissionFailureEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.LocationPermissionFailure,
                        )
                    }
                }
                this.inState<MapUiState, OnMapDatasChangedEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.MapDatasChanged,
                        )
                    }
                }
                // A new set of sequences drops the selected one, since it may no longer be in the
                // set.
                this.inState<MapUiState, OnMapSequencesChangedEffect> {
                    reduce {
                        it.copy(
                            sequences = this@inState.effect.sequences,
                            currentSequence = null,
                        )
                    }
                }
                // Contributors come from every loaded sequence, not just the selected one. Null
                // names are dropped, duplicates removed and the rest sorted. For example: "b",
                // null, "a", "b" gives a, b.
                this.inState<MapUiState, OnShowSequenceDetailEffect> {
                    reduce {
                        it.copy(
                            currentSequence = this@inState.effect.sequence,
                            contributors =
                                it.sequences
                                    .mapNotNull { sequence -> sequence.ownerDisplayName }
                                    .distinct()
                                    .sorted()
                                    .map { sequence -> AccountUiModel(sequence) }
                                    .toPersistentList(),
                        )
                    }
                }
                // Replaces the whole set with the single sequence and leaves currentSequence as it
                // was.
                this.inState<MapUiState, OnShowSequenceByInstanceEffect> {
                    reduce {
                        it.copy(
                            sequences = persistentSetOf(this@inState.effect.sequence),
                        )
                    }
                }
                this.inState<MapUiState, OnCloseSequenceDetailClickEffect> {
                    reduce {
                        it.copy(
                            sequences = persistentSetOf(),
                            currentSequence = null,
                        )
                    }
                }
                this.inState<MapUiState, OnGpsEnabledEffect> {
                    reduce {
                        it.copy(
                            dialogState = MapDialogState.GpsEnabled,
                        )
                    }
                }
                // Flips the flag on each effect rather than reading a value from it, and closes
                // any dialog.
                this.inState<MapUiState, OnChangeLayersPanoramaxEffect> {
                    reduce {
                        it.copy(
                            layersPanoramaxVisible = !it.layersPanoramaxVisible,
                            dialogState = MapDialogState.Closed,
                        )
                    }
                }
            }
        }

    /**
     * Has no replay and no buffer. emit suspends until every collector has taken the event, and an
     * event sent while nothing collects is lost.
     */
    val _event = MutableSharedFlow<MapEvent>()
    val event = _event.asSharedFlow()

    /**
     * Upstream flows stay active for 2 seconds after the last collector leaves, so a short gap in
     * collection does not restart them.
     */
    val uiState =
        stateMachine
            .createState(
                observeSequences().map { OnMapSequencesChangedEffect(it) },
                observeMapStyle().map { OnSelectMapStyleEffect(it) },
                observeLayersPanoramaxVisible().map { OnChangeLayersPanoramaxEffect(it) },
                observeUserId().map { OnGetContributorsEffect(it) },
                observeUserInstanceUrl().map { OnGetContributorsEffect(it) },
            ).stateIn(
                viewModelScope.coroutineScope,
                SharingStarted.WhileSubscribed(2_000),
                MapUiState(
                    mapStyle = MapStyleUiModel.LIBERTY,
                    sequences = persistentSetOf(),
                    locationTrackingEnabled = null,
                    contributors = persistentListOf(),
                    shouldRequestFocusOnUser = null,
                    currentSequence = null,
                    firstLocationTracking = true,
                    layersPanoramaxVisible = false,
                    dialogState = MapDialogState.Closed,
                ),
            )
}
