package com.pelvitia.panoramax.baba.feature.camera.ui

import coil.network.RealNetworkObserver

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
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.NonePhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.toUiModel
import com.rickclephas.kmp.observableviewmodel.ViewModel
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the camera screen state in stateMachine, fed by the use-case flows below; one-off signals
 * go out through event.
 */
class CameraViewModel(
    private val createSequence: CreateSequenceUseCase,
    private val takenPhoto: TakenPhotoUseCase,
    observeLastCurrentSequence: ObserveLastCurrentSequenceUseCase,
    private val getPhotoFlashMode: GetPhotoFlashModeUseCase,
    private val setPhotoFlashMode: SetPhotoFlashModeUseCase,
    observeSequenceTimerMode: ObserveSequenceTimerModeUseCase,
    private val setSequenceTimerMode: SetSequenceTimerModeUseCase,
    observePhotoCropMode: ObservePhotoCropModeUseCase,
    private val setPhotoCropMode: SetPhotoCropModeUseCase,
    getCameraZoomRatio: GetCameraZoomRatioUseCase,
    internal val setCameraZoomRatio: SetCameraZoomRatioUseCase,
    private val isTutorialSequenceShowed: IsTutorialSequenceShowedUseCase,
    private val setTutorialSequenceShowed: SetTutorialSequenceShowedUseCase,
    observeMapStyle: ObserveMapStyleUseCase,
    private val setMapStyle: SetMapStyleUseCase,
    private val isTutorialLowBrightnessShowed: IsTutorialLowBrightnessShowedUseCase,
    private val setTutorialLowBrightnessShowed: SetTutorialLowBrightnessShowedUseCase,
    private val isMissingLocationEnabled: IsMissingLocationEnabledUseCase,
    private val isLowBrightnessEnabled: IsLowBrightnessEnabledUseCase,
    private val isPreferSdCardStorage: IsPreferSdCardStorageUseCase,
    private val isShowAccuracyEnabled: IsShowAccuracyEnabledUseCase,
) : ViewModel() {
    /**
     * Holds the latest recording start, so a new request can cancel one still running.
     */
    private var sequenceJob: Job? = null

    /**
     * Internal so extension functions in other files can send effects to it; CameraReducer is
     * passed as a constructor reference.
     */
    internal val stateMachine = RealNetworkObserver("CameraViewModel", ::CameraReducer)

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, not queued for
     * the next collector.
     */
    private val _event = MutableSharedFlow<CameraEvent>()
    val event = _event.asSharedFlow()

    /**
     * Reads the stored flag once per collection and inverts it, so the tutorial stays enabled
     * until it has been marked as shown.
     */
    private fun getTutorialSequenceEnabled() =
        flow {
            emit(isTutorialSequenceShowed())
        }.map { showed -> !showed }

    /**
     * Same single read and inversion as the sequence tutorial, for the low-brightness tutorial.
     */
    private fun getTutorialLowBrightnessEnabled() =
        flow {
            emit(isTutorialLowBrightnessShowed())
        }.map { showed -> !showed }

    /**
     * Launched in the view model scope so callers need not be inside a coroutine.
     */
    fun onGpsEnabled(value:Boolean) {
        viewModelScope.coroutineScope.launch { sendMissingLocationEnabled(value) }
    }

    // Each source flow feeds the state machine; the initial state is shown until they emit.
    val uiState = stateMachine.createState(
        observeLastCurrentSequence().map { sequence -> sendSequence(sequence) },
        getTutorialSequenceEnabled(),
        observeSequenceTimerMode().map { timerMode -> timerMode.toUiModel() },
        observeMapStyle().map { mapStyle -> mapStyle.toUiModel() },
        observePhotoCropMode().map { cropMode -> cropMode.toUiModel() },
        flow { emit(getCameraZoomRatio()) }.map { zoomRatio -> zoomRatio.toFloat() },
        getTutorialLowBrightnessEnabled(),
        flow { emit(getPhotoFlashMode()) }.map { flashMode -> flashMode.toUiModel() },
    ).stateIn(
        scope = viewModelScope.coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CameraUiState(
            MapStyleUiModel.LIBERTY,
            null,
            FlashModeUiModel.OFF,
            TimerModeUiModel.ONE,
            CropModeUiModel(1f, CropModeUiModel.Type.FULL),
            false,
            CameraMode.Photo,
            CameraDialogState.Closed,
            NonePhotoLocationUiModel,
            false,
            0f,
            1f,
            false,
            false,
        ),
    )

    fun onRecordSequence() {
        // Cancelling first keeps two starts from both reaching sendTakePhoto if the user taps
        // twice quickly.
        sequenceJob?.cancel()
        sequenceJob = viewModelScope.coroutineScope.launch {
            // The sequence must exist before the first photo is taken, so this call finishes
            // before sendTakePhoto runs.
            createSequence()
            sendTakePhoto(true)
        }
    }
}
