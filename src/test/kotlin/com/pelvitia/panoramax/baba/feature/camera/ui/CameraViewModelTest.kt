/*
 * Tests CameraViewModel over an in-memory CameraRepository on the Robolectric main looper.
 * startScreen collects the UI state and answers TakePhoto events by writing a photo through
 * takePhoto and reporting its URI back with onTakenPhoto. Each test feeds GPS, compass or map
 * input, then takes a photo or taps the gallery button. It then checks what reached the
 * repository, the photo's EXIF position read back from the saved bytes, or the state and events.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.*
import com.pelvitia.panoramax.baba.feature.camera.ui.model.GpsUserLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.system.takePhoto
import com.ujizin.camposer.state.CameraState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The camera's data in memory: sequences with their photos, settings as plain values. */
private class InMemoryCameraRepository : CameraRepository {
    /**
     * Every photo the view model adds, in order; tests read it directly.
     */
    val photos = mutableListOf<AddPhotoInput>()
    /**
     * Sequence ids, named seq-1, seq-2, … in creation order; the last one is the current sequence.
     */
    val sequences = mutableListOf<String>()
    /**
     * A counter bumped on every write. StateFlow skips equal values, so incrementing makes each
     * change a new emission that re-runs the mapping below.
     */
    private val changes = MutableStateFlow(0)
    var missingLocationEnabled = false
    var lowBrightnessEnabled = false
    var tutorialLowBrightnessShowed = true
    var tutorialSequenceShowed = true
    val timerMode = MutableStateFlow(TimerMode.ONE)

    override suspend fun createSequence() {
        sequences += "seq-${sequences.size + 1}"
        changes.value++
    }

    override suspend fun addPhoto(addPhotoInput: AddPhotoInput) {
        photos += addPhotoInput
        changes.value++
    }

    override fun observeLastCurrentSequence(): Flow<Sequence?> = changes.map {
        // Maps the last sequence to its photo count: after one createSequence and one addPhoto,
        // seq-1 with 1 photo; with no sequence, null.
        sequences.lastOrNull()?.let { id -> Sequence(id, photos.count { it.sequenceId == id }, null, true) }
    }

    override suspend fun isPreferSdCardStorage() = false
    override suspend fun isMissingLocationEnabled() = missingLocationEnabled
    override suspend fun isLowBrightnessEnabled() = lowBrightnessEnabled
    override suspend fun isShowAccuracyEnabled() = false
    override suspend fun getPhotoFlashMode() = FlashMode.OFF
    override suspend fun setPhotoFlashMode(flashMode: FlashMode) = Unit
    override fun observeSequenceTimerMode(): Flow<TimerMode> = timerMode
    override suspend fun setSequenceTimerMode(timerMode: TimerMode) {
        this.timerMode.value = timerMode
    }
    /**
     * A new flow on each call, always FULL; setPhotoCropMode does not change it.
     */
    override fun observePhotoCropMode(): Flow<CropMode> = MutableStateFlow(CropMode.FULL)
    override suspend fun setPhotoCropMode(cropMode: CropMode) = Unit
    override fun observeMapStyle(): Flow<MapStyle> = MutableStateFlow(MapStyle.LIBERTY)
    override suspend fun setMapStyle(mapStyle: MapStyle) = Unit
    override suspend fun isTutorialSequenceShowed() = tutorialSequenceShowed
    override suspend fun setTutorialSequenceShowed() {
        tutorialSequenceShowed = true
    }
    override suspend fun isTutorialLowBrightnessShowed() = tutorialLowBrightnessShowed
    override suspend fun setTutorialLowBrightnessShowed() {
        tutorialLowBrightnessShowed = true
    }
    override suspend fun isKeepCameraZoomEnabled() = false
    override suspend fun getCameraZoomRatio() = 1f
    override suspend fun setCameraZoomRatio(zoomRatio: Float) = Unit
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraViewModelTest {
    private val repository = InMemoryCameraRepository()
    /**
     * Main.immediate runs on the Robolectric main looper, so every launched collector advances
     * only when idle is called.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val cameraState = CameraState()

    /**
     * Every use case is built over the same repository, so each write shows up in what the view
     * model observes.
     */
    private val viewModel = repository.let {
        CameraViewModel(
            CreateSequenceUseCase(it), TakenPhotoUseCase(it), ObserveLastCurrentSequenceUseCase(it),
            GetPhotoFlashModeUseCase(it), SetPhotoFlashModeUseCase(it), ObserveSequenceTimerModeUseCase(it),
            SetSequenceTimerModeUseCase(it), ObservePhotoCropModeUseCase(it), SetPhotoCropModeUseCase(it),
            GetCameraZoomRatioUseCase(it), SetCameraZoomRatioUseCase(it), IsTutorialSequenceShowedUseCase(it),
            SetTutorialSequenceShowedUseCase(it), ObserveMapStyleUseCase(it), SetMapStyleUseCase(it),
            IsTutorialLowBrightnessShowedUseCase(it), SetTutorialLowBrightnessShowedUseCase(it),
            IsMissingLocationEnabledUseCase(it), IsLowBrightnessEnabledUseCase(it), IsPreferSdCardStorageUseCase(it),
            IsShowAccuracyEnabledUseCase(it),
        )
    }

    /**
     * With the default zero duration only tasks already due run; a longer duration also moves the
     * clock forward.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Collects the state and answers the take-photo events as the screen does, with the stand-in camera. */
    private fun startScreen() {
        // Keeps a subscriber on uiState for the whole test, so its value keeps up with the
        // repository.
        scope.launch { viewModel.uiState.collect {} }
        scope.launch {
            viewModel.event.collect { event ->
                if (event is CameraEvent.TakePhoto) {
                    // On success, the written photo's URI goes back to the view model with the
                    // event's sequence id and metadata.
                    context.takePhoto(cameraState, event.photoLocation) { result ->
                        result.onSuccess { viewModel.onTakenPhoto(event.sequenceId, it.toString(), event.metadata) }
                    }
                }
            }
        }
        // Runs the launches so both collectors are active before the test's first call.
        idle()
    }

    private fun gpsFix() = Location("gps").apply {
        latitude = 48.8566
        longitude = 2.3522
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun `a photo in photo mode is written as a JPEG with its GPS position and added to the current sequence`() {
        startScreen()
        viewModel.onGpsEnabled(true)
        viewModel.onUserLocationChanged(GpsUserLocationUiModel(gpsFix()))
        viewModel.onCompassChanged(123f)
        // Lets the GPS, location and compass inputs reach the state before the shot.
        idle()

        viewModel.onTakePhoto()
        idle()

        // The view model created seq-1 in the empty repository and added exactly one photo to it.
        val photo = repository.photos.single()
        assertEquals("seq-1", photo.sequenceId)
        assertEquals(123f, photo.metadata.userHeading)
        val bytes = context.contentResolver.openInputStream(android.net.Uri.parse(photo.uri))!!.use { it.readBytes() }
        // The position is read back from the EXIF metadata of the saved bytes, not from the view
        // model.
        val gps = Kim.readMetadata(bytes)!!.convertToPhotoMetadata().gpsCoordinates!!
        assertEquals(48.8566, gps.latitude, 1e-4)
        assertEquals(2.3522, gps.longitude, 1e-4)
        // totalPhotos comes from the repository's change counter re-running
        // observeLastCurrentSequence after the photo was added.
        assertEquals(1, viewModel.uiState.value.lastCurrentSequence?.totalPhotos)
    }

    @Test
    fun `without a location and with the missing-location setting off, the dialog shows and no photo is taken`() {
        startScreen()
        // GPS is on but no location was ever given.
        viewModel.onGpsEnabled(true)
        idle()

        viewModel.onTakePhoto()
        idle()

        assertEquals(CameraDialogState.MissingLocation, viewModel.uiState.value.dialogState)
        assertTrue(repository.photos.isEmpty())
    }

    @Test
    fun `with the missing-location setting on, a photo without location is still taken`() {
        // Set before the screen starts; no GPS and no location are given in this test.
        repository.missingLocationEnabled = true
        startScreen()

        viewModel.onTakePhoto()
        idle()

        assertEquals(1, repository.photos.size)
    }

    @Test
    fun `a long-press on the map then a direction gives the next photo that location and heading`() {
        startScreen()
        viewModel.onUserLocationChanged(GpsUserLocationUiModel(gpsFix()))
        idle()

        viewModel.onManualPhotoLocationSelected(45.0, 5.0)
        idle()
        // Picking a place opens the Direction dialog, which carries the picked location.
        val dialog = viewModel.uiState.value.dialogState as CameraDialogState.Direction
        viewModel.onManualPhotoDirectionSelected(dialog.location.copy(direction = 270f))
        idle()
        viewModel.onTakePhoto()
        idle()

        val photo = repository.photos.single()
        assertEquals(270f, photo.metadata.userHeading)
        val bytes = context.contentResolver.openInputStream(android.net.Uri.parse(photo.uri))!!.use { it.readBytes() }
        // The EXIF latitude is the picked 45.0, not the GPS fix's 48.8566.
        assertEquals(45.0, Kim.readMetadata(bytes)!!.convertToPhotoMetadata().gpsCoordinates!!.latitude, 1e-4)
        // The manual location served once; the user's location comes back.
        assertTrue(viewModel.uiState.value.photoLocation is GpsUserLocationUiModel)
    }

    @Test
    fun `the gallery button opens the last sequence`() {
        startScreen()
        val events = mutableListOf<CameraEvent>()
        // A second collector records every event from here on.
        scope.launch { viewModel.event.collect { events += it } }
        idle()

        viewModel.onSequenceClick()
        idle()

        // No photo is taken in this test, yet the event names seq-1.
        assertEquals(CameraEvent.GoSequence("seq-1", true), events.single())
    }
}
