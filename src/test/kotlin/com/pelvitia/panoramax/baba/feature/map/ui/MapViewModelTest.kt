/*
 * Drives MapViewModel through its real use cases over an in-memory repository. Each test sets
 * repository state, calls a view model handler, and reads the result from uiState, from the
 * collected events, or from what the repository recorded. Main is replaced by an unconfined test
 * dispatcher before each test and restored after it, and each test body runs on another unconfined
 * dispatcher, so launched work runs at once and no virtual time has to be advanced. Each test
 * keeps a collector on uiState, and on events where they matter, in backgroundScope, which is
 * cancelled when the test ends.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapViewModelTest {
    /** Keeps what the map stores in memory; photos are read from [photos] by (sequence, photo). */
    private class InMemoryMapRepository : MapRepository {
        /**
         * Tests write these flows directly to feed the view model, and read them to check what it
         * stored.
         */
        val sequences = MutableStateFlow<List<Sequence>>(emptyList())
        val style = MutableStateFlow(MapStyle.LIBERTY)
        /**
         * Starts with all three layers visible.
         */
        val layers = MutableStateFlow(setOf(MapLayer.PANORAMAX, MapLayer.USER_INSTANCE, MapLayer.LOCAL))
        /**
         * Keyed by (sequenceId, photoId), sequence first, as getPhoto looks them up.
         */
        val photos = mutableMapOf<Pair<String, String>, Photo>()
        /**
         * Each getPhoto call is recorded in call order as (withNeighbors, photoId, sequenceId), so
         * a test can check the exact arguments.
         */
        val photoRequests = mutableListOf<Triple<Boolean, String, String>>()

        /**
         * A pair that isn't stored gives a failed Result holding NoSuchElementException; it never
         * throws.
         */
        override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> {
            photoRequests += Triple(withNeighbors, photoId, sequenceId)
            return photos[sequenceId to photoId]?.let { Result.success(it) }
                ?: Result.failure(NoSuchElementException(photoId))
        }

        override fun observeSequences(): Flow<List<Sequence>> = sequences
        override fun observeMapStyle(): Flow<MapStyle> = style
        override suspend fun setMapStyle(mapStyle: MapStyle) { style.value = mapStyle }
        override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>> = layers
        override suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>) { layers.value = mapLayers }
        /**
         * Each call returns a new flow with a fixed value, and nothing can change it.
         */
        override fun observeUserId(): Flow<String?> = MutableStateFlow("user-1")
        override fun observeUserInstanceUrl(): Flow<String> = MutableStateFlow("http://instance.test/")
    }

    /**
     * JUnit builds a new test instance for each test, so every test starts from a fresh
     * repository.
     */
    private val repository = InMemoryMapRepository()

    private fun photo(id: String, previousId: String?, nextId: String?) = Photo(
        id = id,
        nextId = nextId,
        previousId = previousId,
        uri = "http://instance.test/$id.jpg",
        is360 = false,
        location = LatLng(48.85, 2.35),
        direction = 90f,
        createDate = Instant.fromEpochSeconds(1_700_000_000),
        publishStatus = Photo.PublishStatus.PUBLISHED,
        author = null,
    )

    /**
     * Each call gives a new view model, with one use case per repository operation, all over the
     * shared repository.
     */
    private fun viewModel() = MapViewModel(
        ObserveSequencesUseCase(repository),
        GetPhotoUseCase(repository),
        ObserveMapStyleUseCase(repository),
        ObserveLayersPanoramaxVisibleUseCase(repository),
        ObserveUserIdUseCase(repository),
        ObserveUserInstanceUrlUseCase(repository),
        SetMapStyleUseCase(repository),
        SetLayersPanoramaxVisibleUseCase(repository),
    )

    /**
     * Coroutines the view model starts on Main run eagerly, so state is up to date right after
     * each handler call. tearDown must undo this.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so later tests in the same JVM are not left on this test dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `local sequences become the map's pins and the dialogs' choices are stored`() = runTest(UnconfinedTestDispatcher()) {
        // Set before the view model is built, so its first state already holds the sequence.
        repository.sequences.value = listOf(Sequence("seq-1", listOf(PinPhoto("p1", 90f, LatLng(48.85, 2.35)))))
        val viewModel = viewModel()
        // An empty collector keeps uiState subscribed for the whole test.
        backgroundScope.launch { viewModel.uiState.collect {} }

        assertEquals(listOf("seq-1"), viewModel.uiState.value.sequences.map { it.id })
        assertEquals("p1", viewModel.uiState.value.sequences.single().photos.single().id)
        assertEquals("user-1", viewModel.uiState.value.userId)

        viewModel.onMapDataClick()
        assertEquals(MapDialogState.MapData, viewModel.uiState.value.dialogState)
        // The UI layer set is mapped to domain layers and stored. The state takes the new set, and
        // the dialog closes, all from this one call.
        viewModel.onLayersPanoramaxVisibleChanged(setOf(MapLayerUiModel.LOCAL))
        assertEquals(setOf(MapLayer.LOCAL), repository.layers.value)
        assertEquals(setOf(MapLayerUiModel.LOCAL), viewModel.uiState.value.mapLayers)
        assertEquals(MapDialogState.Closed, viewModel.uiState.value.dialogState)

        viewModel.onMapStyleChangedClick()
        assertEquals(MapDialogState.MapStyle, viewModel.uiState.value.dialogState)
        // Style works like the layers: CYCLOSM is stored as the domain style, shown in state, and
        // the dialog closes.
        viewModel.onMapStyleChangedConfirm(MapStyleUiModel.CYCLOSM)
        assertEquals(MapStyle.CYCLOSM, repository.style.value)
        assertEquals(MapStyleUiModel.CYCLOSM, viewModel.uiState.value.mapStyle)
        assertEquals(MapDialogState.Closed, viewModel.uiState.value.dialogState)
    }

    @Test
    fun `a tapped marker opens its photo, next moves along the sequence, open sequence navigates`() = runTest(UnconfinedTestDispatcher()) {
        repository.photos["seq-1" to "p1"] = photo("p1", previousId = null, nextId = "p2")
        repository.photos["seq-1" to "p2"] = photo("p2", previousId = "p1", nextId = null)
        val viewModel = viewModel()
        val events = mutableListOf<MapEvent>()
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }

        // One request with withNeighbors false, ordered photo id then sequence id, as
        // photoRequests records them.
        viewModel.onMarkerPhotoClick(isUserOwner = false, sequenceId = "seq-1", photoId = "p1")
        assertEquals(Triple(false, "p1", "seq-1"), repository.photoRequests.single())
        // !! fails the test at once if nothing was selected.
        val selected = viewModel.uiState.value.photoSelected!!
        assertEquals("p1", selected.id)
        assertEquals("seq-1", selected.sequenceId)

        // Moving on reuses the selection's owner flag and sequence with its nextId, p2, which
        // makes a second repository request.
        viewModel.onMarkerPhotoClick(selected.isUserOwner, selected.sequenceId, selected.nextId!!)
        assertEquals("p2", viewModel.uiState.value.photoSelected?.id)
        assertEquals("p1", viewModel.uiState.value.photoSelected?.previousId)

        // This call is given no owner flag, and the event must carry false, the same value the
        // marker clicks used.
        viewModel.onOpenSequence("seq-1", "p2")
        assertEquals(MapEvent.GoSequence(isUserOwner = false, sequenceId = "seq-1"), events.last())

        viewModel.onClosePhotoDetailClick()
        assertNull(viewModel.uiState.value.photoSelected)
    }

    @Test
    fun `a photo that can't be read leaves the viewer closed and says so`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        val events = mutableListOf<MapEvent>()
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }

        // Nothing is stored in photos, so the repository returns a failure for this request.
        viewModel.onMarkerPhotoClick(isUserOwner = true, sequenceId = "seq-x", photoId = "missing")

        assertNull(viewModel.uiState.value.photoSelected)
        // Exactly one event: a failed read emits UnableToGetPhoto once and selects nothing.
        assertEquals(listOf<MapEvent>(MapEvent.UnableToGetPhoto), events)
    }

    @Test
    fun `location refused or off shows its dialog, recenter asks again and follows the user`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        val events = mutableListOf<MapEvent>()
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }

        // A refused permission opens its own dialog; dismissing it closes that dialog before the
        // GPS case is tried.
        viewModel.onLocationPermissionFailure()
        assertEquals(MapDialogState.PermissionCatchupLocation, viewModel.uiState.value.dialogState)
        viewModel.onDismissDialog()
        viewModel.onGpsNotEnableAirplaneMode()
        assertEquals(MapDialogState.GpsSettings, viewModel.uiState.value.dialogState)

        // GPS state and camera tracking are plain flags copied into the state.
        viewModel.onGpsEnabled(true)
        viewModel.onCameraTrackingChanged(false)
        assertEquals(true, viewModel.uiState.value.gpsEnabled)
        assertEquals(false, viewModel.uiState.value.isLocationTracking)

        // Recenter emits AskForPermission and turns tracking back on. Because the list must hold
        // only that event, the dialog handlers above emitted none.
        viewModel.onRecenterClick()
        assertEquals(listOf<MapEvent>(MapEvent.AskForPermission), events)
        assertEquals(true, viewModel.uiState.value.isLocationTracking)
    }
}
