/*
 * CameraViewModel turns camera screen actions and stored settings into effects for one state
 * machine, exposes the resulting state as a StateFlow, and sends one-time events through a shared
 * flow. The settings flows and one-time reads are mapped to effects and merged into uiState.
 * Collection runs only while uiState has subscribers. Most UI callbacks launch a coroutine in the
 * view model scope and send an effect. Many effects carry lambdas that the state machine calls
 * back to save a setting, create a sequence or cancel work. A recording runs in sequenceJob: it
 * creates a sequence, waits for the state to hold an empty one, and then takes photos; stopping
 * cancels that job.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.core.ui.statemachine.DefaultStateMachine
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.CreateSequenceUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.GetCameraZoomRatioUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.GetPhotoFlashModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsLowBrightnessEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsMissingLocationEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsPreferSdCardStorageUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsShowAccuracyEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsTutorialLowBrightnessShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsTutorialSequenceShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveLastCurrentSequenceUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObservePhotoCropModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveSequenceTimerModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetCameraZoomRatioUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetPhotoCropModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetPhotoFlashModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetSequenceTimerModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetTutorialLowBrightnessShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetTutorialSequenceShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.TakenPhotoUseCase
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.*
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Parameters declared without val are used only while uiState is built. The internal ones stay
 * reachable from extension functions in other files; sendZoomRatioChanged, for example, calls
 * setCameraZoomRatio.
 */
class CameraViewModel(
    private val createSequence: CreateSequenceUseCase,
    private val takenPhoto: TakenPhotoUseCase,
    observeLastCurrentSequence: ObserveLastCurrentSequenceUseCase,
    internal val getPhotoFlashMode: GetPhotoFlashModeUseCase,
    internal val setPhotoFlashMode: SetPhotoFlashModeUseCase,
    observeSequenceTimerMode: ObserveSequenceTimerModeUseCase,
    private val setSequenceTimerMode: SetSequenceTimerModeUseCase,
    observePhotoCropMode: ObservePhotoCropModeUseCase,
    internal val setPhotoCropMode: SetPhotoCropModeUseCase,
    getCameraZoomRatio: GetCameraZoomRatioUseCase,
    internal val setCameraZoomRatio: SetCameraZoomRatioUseCase,
    private val isTutorialSequenceShowed: IsTutorialSequenceShowedUseCase,
    private val setTutorialSequenceShowed: SetTutorialSequenceShowedUseCase,
    observeMapStyle: ObserveMapStyleUseCase,
    internal val setMapStyle: SetMapStyleUseCase,
    internal val isTutorialLowBrightnessShowed: IsTutorialLowBrightnessShowedUseCase,
    internal val setTutorialLowBrightnessShowed: SetTutorialLowBrightnessShowedUseCase,
    internal val isMissingLocationEnabled: IsMissingLocationEnabledUseCase,
    internal val isLowBrightnessEnabled: IsLowBrightnessEnabledUseCase,
    private val isPreferSdCardStorage: IsPreferSdCardStorageUseCase,
    private val isShowAccuracyEnabled: IsShowAccuracyEnabledUseCase,
) : ViewModel() {
    /**
     * Holds the running recording coroutine. onRecordSequence cancels the old one before storing a
     * new one, so only the latest recording is tracked. onStopSequence and the low-brightness
     * tutorial cancel it through this field.
     */
    internal var sequenceJob: Job? = null

    /**
     * Internal so extension functions in other files can send effects to it.
     */
    internal val stateMachine =
        DefaultStateMachine<CameraUiState, Effect<CameraUiState>>("CameraViewModel") { CameraUiState.start() }

    /**
     * Internal so extensions can emit. With the default MutableSharedFlow settings (no replay, no
     * buffer), an event emitted while nobody collects is lost, and emit suspends until every
     * current subscriber has taken it.
     */
    internal val _event = MutableSharedFlow<CameraEvent>()
    val event = _event.asSharedFlow()

    /**
     * Launched so the caller does not suspend; sendGpsEnabled itself is a suspend function.
     */
    fun onGpsEnabled(value:Boolean) {
        viewModelScope.coroutineScope.launch { sendGpsEnabled(value) }
    }

    // Each source flow feeds the state machine; the initial state is shown until they emit.
    val uiState = stateMachine.createState(
        observeLastCurrentSequence().map { sequence -> sendSequence(sequence) },
        observeSequenceTimerMode().map { timerMode -> OnSequenceTimerReceivedEffect(timerMode.toUiModel()) },
        observeMapStyle().map { mapStyle -> OnMapStyleReceivedEffect(mapStyle.toUiModel()) },
        observePhotoCropMode().map { cropMode -> OnCropModeReceivedEffect(cropMode.toUiModel()) },
        flow { emit(OnCameraZoomRatioReceivedEffect(getCameraZoomRatio())) },
        flow { emit(OnPhotoFlashModeReceivedEffect(getPhotoFlashMode().toUiModel())) },
        flow { emit(OnIsPreferSdCardStorageReceivedEffect(isPreferSdCardStorage())) },
        flow { emit(OnIsShowAccuracyEnabledReceivedEffect(isShowAccuracyEnabled())) },
    ).filterNotNull().stateIn(
        scope = viewModelScope.coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CameraUiState.start(),
    )

    /**
     * Calling this while a recording runs restarts it, because the previous job is cancelled first
     * and a new sequence is created.
     */
    fun onRecordSequence() {
        sequenceJob?.cancel()
        sequenceJob = viewModelScope.coroutineScope.launch {
            // The sequence must exist before the first photo is taken, so this call finishes
            // before sendTakePhoto runs, and the first photo waits until the state holds it (an
            // empty current sequence is kept as the new one).
            createSequence()
            // Collecting uiState here also keeps it subscribed while waiting. If
            // lastCurrentSequence is null, the safe call yields null, which is not 0, so the wait
            // goes on. A sequence with totalPhotos 3 also keeps it waiting. If no empty sequence
            // ever appears, the job waits until it is cancelled.
            uiState.first { it.lastCurrentSequence?.totalPhotos == 0 }
            sendTakePhoto(true)
        }
    }

    /**
     * Each effect goes out from its own coroutine, so the caller returns without waiting for the
     * state machine.
     */
    private fun send(effect: Effect<CameraUiState>) {
        viewModelScope.coroutineScope.launch { stateMachine.send(effect) }
    }

    /**
     * Passed as a function reference so an effect reads the stored flash mode only when it needs
     * it, not when the effect is built.
     */
    private suspend fun photoFlashMode(): FlashModeUiModel = getPhotoFlashMode().toUiModel()

    /**
     * Ends a recording when the low-brightness tutorial shows, and remembers it was shown.
     */
    internal val onTutorialLowBrightnessShowed: suspend () -> Unit = {
        sequenceJob?.cancel()
        setTutorialLowBrightnessShowed()
    }

    /**
     * A null sequence maps to a null UI model. The lambda lets the effect create a new sequence
     * itself.
     */
    internal fun sendSequence(sequence: Sequence?) =
        OnLastCurrentSequenceReceivedEffect(sequence?.toUiModel()) { createSequence() }

    /**
     * Suspends in the caller's coroutine rather than launching one, unlike send.
     */
    internal suspend fun sendGpsEnabled(isEnabled: Boolean) = stateMachine.send(OnGpsChangedEffect(isEnabled))

    /**
     * One photo, or, when recording, a photo at each timer interval until the recording stops.
     */
    internal suspend fun sendTakePhoto(isRecording: Boolean) {
        // The camera mode switches to a recording sequence before any photo is taken.
        // coroutineScope keeps sendTakePhoto suspended until every child of runRecordSequence
        // finishes, so cancelling sequenceJob also cancels those children.
        if (isRecording) {
            stateMachine.send(OnCameraModeChangedEffect(CameraMode.Sequence(true), ::photoFlashMode))
            coroutineScope { runRecordSequence(this) }
        } else {
            // The effect receives whether a missing location is allowed, a callback that emits the
            // take-photo event with id, location, metadata and the SD card choice, and a callback
            // that emits GpsDisable.
            stateMachine.send(
                OnTakePhotoEffect(isMissingLocationEnabled(), { id, location, metadata, isPreferSdCard ->
                    emitTakePhoto(id, location, metadata, isPreferSdCard)
                }) { _event.emit(CameraEvent.GpsDisable) },
            )
        }
    }

    /**
     * This launch is not stored in sequenceJob, so onStopSequence does not cancel a single photo.
     */
    fun onTakePhoto() {
        viewModelScope.coroutineScope.launch { sendTakePhoto(false) }
    }

    /**
     * The stop effect gets the cancel call as a lambda, so the effect decides whether the
     * recording job ends. The mode then changes to a sequence that is not recording, and the same
     * effect a low-brightness screen tap sends is sent too.
     */
    fun onStopSequence() {
        send(OnStopSequenceEffect { sequenceJob?.cancel() })
        send(OnCameraModeChangedEffect(CameraMode.Sequence(false), ::photoFlashMode))
        send(OnLowBrightnessScreenTapEffect)
    }

    /**
     * The effect picks one of the three actions; they are passed as references, so nothing runs
     * until it chooses.
     */
    fun onVolumeClick() = send(OnVolumeClickedEffect(::onTakePhoto, ::onRecordSequence, ::onStopSequence))

    /**
     * Not tied to sequenceJob, so saving a photo that has already been taken continues after a
     * recording stops.
     */
    fun onTakenPhoto(sequenceId: String, uri: String, photoMetadata: Metadata) {
        viewModelScope.coroutineScope.launch { takenPhoto(sequenceId, uri, photoMetadata) }
    }

    fun onLocationPermissionFailure() = send(OnLocationPermissionFailureEffect)

    fun onGpsNotEnableAirplaneMode() = send(OnGpsNotEnableAirplaneModeEffect)

    /**
     * The setter is built only when the effect calls the lambda, with this view model and the
     * chosen mode.
     */
    fun onFlashModeChanged(flashMode: FlashModeUiModel) =
        send(OnFlashModeChangedEffect(flashMode) { FlashModeSetter(this)(it) })

    /**
     * No effect is sent here. The new mode reaches the state through the observeSequenceTimerMode
     * flow in uiState once storage emits it.
     */
    fun onTimerModeChanged(timerMode: TimerModeUiModel) {
        viewModelScope.coroutineScope.launch { setSequenceTimerMode(timerMode.toDomain()) }
    }

    fun onCropModeChanged(cropMode: CropModeUiModel.Type) =
        send(OnCropModeChangedEffect(cropMode) { CropModeSetter(this)(it) })

    /**
     * Both sends run in one coroutine, so the state holds the new ratio before the change effect,
     * which saves it through setCameraZoomRatio, is sent.
     */
    fun onZoomRatioChanged(zoomRatio: Float) {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(OnCameraZoomRatioReceivedEffect(zoomRatio))
            sendZoomRatioChanged(zoomRatio)
        }
    }

    /**
     * The tutorial flag is read before the effect is built, so the effect sees the value at the
     * moment of the click.
     */
    fun onNewSequence() {
        viewModelScope.coroutineScope.launch {
            stateMachine.send(
                OnNewSequenceEffect({ createSequence() }, isTutorialSequenceShowed()) { setTutorialSequenceShowed() },
            )
        }
    }

    fun onUserLocationChanged(userLocation: PhotoLocationUiModel) = send(OnUserLocationChangedEffect(userLocation))

    fun onCompassChanged(userHeading: Float) {
        viewModelScope.coroutineScope.launch { sendCompassChanged(userHeading) }
    }

    fun onMapStyleChangedClick() = send(OnMapStyleChangeEffect)

    fun onMapStyleChangedConfirm(mapStyle: MapStyleUiModel) {
        viewModelScope.coroutineScope.launch { MapStyleChangeConfirmer(this@CameraViewModel, mapStyle)() }
    }

    /**
     * When there is no current sequence, isUserOwner defaults to true. It is read from uiState
     * only when the effect calls the lambda with a sequence id.
     */
    fun onSequenceClick() =
        send(
            OnSequenceClickEffect { sequenceId ->
                val isUserOwner = uiState.value.lastCurrentSequence?.isUserOwner ?: true
                viewModelScope.coroutineScope.launch { emitGoSequence(isUserOwner, sequenceId) }
            },
        )

    /**
     * Launched because the selection handler is a suspend call made with this view model and both
     * coordinates.
     */
    fun onManualPhotoLocationSelected(latitude: Double, longitude: Double) {
        viewModelScope.coroutineScope.launch { ManualPhotoLocationSelected(this@CameraViewModel, latitude, longitude)() }
    }

    /**
     * The chosen direction goes to the state machine as an effect.
     */
    fun onManualPhotoDirectionSelected(location: ManualPhotoLocationUiModel) =
        send(OnManualPhotoDirectionSelectedEffect(location))

    /**
     * A mode change also passes the flash mode reader, so the effect can load the stored flash
     * mode for the new mode.
     */
    fun onCameraModeClick(cameraMode: CameraMode) = send(OnCameraModeChangedEffect(cameraMode, ::photoFlashMode))

    fun onDismissDialog() = send(OnDismissDialogEffect)

    fun onLowBrightnessScreenTap() = send(OnLowBrightnessScreenTapEffect)
}
