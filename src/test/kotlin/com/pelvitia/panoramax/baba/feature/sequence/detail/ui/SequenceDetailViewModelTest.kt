/*
 * Tests SequenceDetailViewModel's dialog, selection, viewer and send flows, with the real use
 * cases wired to an in-memory repository. The repository keeps the sequence, map style and login
 * flag in MutableStateFlows, so writes made through the use cases flow back into uiState. It also
 * records deletes, sends and direction updates in lists the tests read. Main is swapped for an
 * UnconfinedTestDispatcher around every test, and each test also runs on one, so view-model
 * coroutines run eagerly and state can be asserted right after each call. Each test keeps a
 * background collector on uiState and reads it through loaded().
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.AddPhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeletePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObservePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveSequenceDetailUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SendSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoDirectionUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoLocationUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdateSequenceNameUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SequenceDetailViewModelTest {
    private class InMemoryRepository : SequenceDetailRepository {
        /**
         * The sequence starts with id seq-1, the same id the SavedStateHandle passes, and the name
         * "first".
         */
        val sequence = MutableStateFlow(
            SequenceDetail("seq-1", "first", Instant.fromEpochSeconds(1_700_000_000), SequenceDetail.PublishStatus.NotSubmitted, 2, 0, true, null),
        )
        val style = MutableStateFlow(MapStyle.LIBERTY)
        val loggedIn = MutableStateFlow(true)
        val deletedPhotos = mutableListOf<List<String>>()
        val sent = mutableListOf<String>()
        val directions = mutableListOf<Pair<String, Float>>()
        /**
         * Each value becomes a Success, so a rename that updates the flow appears as a new Loaded
         * state.
         */
        override fun observeSequenceDetail(sequenceId: String, isUserOwner: Boolean): Flow<SequenceDetailResult> =
            sequence.map { SequenceDetailResult.Success(it) }
        /**
         * No photos are paged in; selection and the viewer are driven by ids and indices alone.
         */
        override fun observePhotos(sequenceId: String, isUserOwner: Boolean): Flow<PagingData<PhotoDetail>> = flowOf(PagingData.empty())
        override fun observeMapStyle(): Flow<MapStyle> = style
        /**
         * Writing the style into the same flow that observeMapStyle returns lets a chosen style
         * come back to the view model.
         */
        override suspend fun setMapStyle(mapStyle: MapStyle) { style.value = mapStyle }
        override fun isLoggedIn(): Flow<Boolean> = loggedIn
        override suspend fun addPhotos(sequenceId: String, uris: List<String>) = Result.success(Unit)
        override suspend fun deletePhotos(photoIds: List<String>) = Result.success(Unit).also { deletedPhotos += photoIds }
        override suspend fun deleteSequence(sequenceId: String) = Result.success(Unit)
        override suspend fun sendSequence(sequenceId: String) = Result.success(Unit).also { sent += sequenceId }
        override suspend fun updateSequenceName(sequenceId: String, name: String) =
            Result.success(Unit).also { sequence.value = sequence.value.copy(name = name) }
        override suspend fun updatePhotoDirection(photoId: String, direction: Float) =
            Result.success(Unit).also { directions += photoId to direction }
        override suspend fun updatePhotoLocation(photoId: String, latLng: LatLng) = Result.success(Unit)
    }

    private val repository = InMemoryRepository()

    /**
     * The SavedStateHandle supplies the owner flag and the sequence id that the view model reads.
     */
    private fun viewModel() = SequenceDetailViewModel(
        SavedStateHandle(mapOf("isUserOwner" to true, "sequenceId" to "seq-1")),
        ObserveSequenceDetailUseCase(repository),
        ObservePhotosUseCase(repository),
        UpdatePhotoLocationUseCase(repository),
        UpdatePhotoDirectionUseCase(repository),
        DeletePhotosUseCase(repository),
        DeleteSequenceUseCase(repository),
        SendSequenceUseCase(repository),
        ObserveMapStyleUseCase(repository),
        SetMapStyleUseCase(repository),
        AddPhotosUseCase(repository),
        UpdateSequenceNameUseCase(repository),
    )

    /**
     * The cast throws if the state is not Loaded, which fails the test at that point.
     */
    private fun SequenceDetailViewModel.loaded() = uiState.value as SequenceDetailUiState.Loaded

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the sequence shows, is renamed, and the map style is changed`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        // The collector runs in backgroundScope, which runTest cancels when the test ends.
        backgroundScope.launch { viewModel.uiState.collect {} }
        assertEquals("first", viewModel.loaded().sequence.name)

        viewModel.onEditName()
        assertEquals(SequenceDetailDialogState.EditName, viewModel.loaded().dialogState)
        // Confirming a rename must both change the shown name and close the dialog.
        viewModel.onEditNameConfirmed("renamed")
        assertEquals("renamed", viewModel.loaded().sequence.name)
        assertEquals(SequenceDetailDialogState.Closed, viewModel.loaded().dialogState)

        viewModel.onMapStyleChange()
        assertEquals(SequenceDetailDialogState.MapStyle, viewModel.loaded().dialogState)
        // The chosen UI style must be written to the repository as the matching domain style and
        // come back as the UI model.
        viewModel.onMapStyleChangedConfirm(MapStyleUiModel.CYCLOSM)
        assertEquals(MapStyle.CYCLOSM, repository.style.value)
        assertEquals(MapStyleUiModel.CYCLOSM, viewModel.loaded().mapStyle)
    }

    @Test
    fun `long-press selects, a tap toggles, confirm deletes the selection, a tap outside selection opens the viewer`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        backgroundScope.launch { viewModel.uiState.collect {} }

        // A long press starts selection with p1 and a tap adds p2; a second tap on p2 removes it,
        // so only p1 is deleted.
        viewModel.onPhotoLongClick("p1")
        viewModel.onPhotoClick("p2", 1)
        assertEquals(setOf("p1", "p2"), viewModel.loaded().photoIdsSelected)
        viewModel.onPhotoClick("p2", 1)
        viewModel.onDeletePhotosClick()
        assertEquals(SequenceDetailDialogState.DeletePhotos, viewModel.loaded().dialogState)
        viewModel.onConfirmDeletePhotosClick()
        assertEquals(listOf(listOf("p1")), repository.deletedPhotos)
        // Confirming the delete also leaves delete mode, so the next tap opens the viewer.
        assertEquals(false, viewModel.loaded().isDeleteModeEnable)

        // Outside delete mode a tap opens the viewer at the given index, here 1.
        viewModel.onPhotoClick("p2", 1)
        assertEquals(FullScreenOverlayState.Photos(1), viewModel.loaded().fullScreenOverlayState)
        viewModel.onCloseFullScreenOverlay()
        assertEquals(FullScreenOverlayState.Closed, viewModel.loaded().fullScreenOverlayState)
    }

    @Test
    fun `send goes out when logged in and asks for login otherwise, a direction is written`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        val events = mutableListOf<SequenceDetailEvent>()
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }

        // The first click opens the confirm dialog; the second, while it is open, sends seq-1.
        viewModel.onSendSequenceClick()
        assertEquals(SequenceDetailDialogState.ConfirmSendSequences, viewModel.loaded().dialogState)
        viewModel.onSendSequenceClick()
        assertEquals(listOf("seq-1"), repository.sent)
        // Logged out, the same two clicks send nothing more and emit exactly one
        // AuthenticationRequired event.
        repository.loggedIn.value = false
        viewModel.onSendSequenceClick()
        viewModel.onSendSequenceClick()
        assertEquals(listOf("seq-1"), repository.sent)
        assertEquals(listOf<SequenceDetailEvent>(SequenceDetailEvent.AuthenticationRequired), events)

        // A direction change is passed on unchanged with its photo id.
        viewModel.onUpdatePhotoDirection("p1", 90f)
        assertEquals(listOf("p1" to 90f), repository.directions)
    }
}
