/*
 * Tests SequencesViewModel with its real use cases over an in-memory repository whose flows the
 * test changes directly. Main is set to an unconfined test dispatcher, so work the view model
 * launches runs at once, and each assertion can read uiState.value right after a call. Events are
 * gathered by a background collector and compared in the order they came.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import android.net.Uri
import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CanSendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CreateSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.SendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.ui.mapper.toUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SequencesViewModelTest {
    /**
     * The fields record what the view model asked of the repository; canSend and loggedIn are
     * state flows so a test can change them between calls.
     */
    private class InMemorySequencesRepository : SequencesRepository {
        val canSend = MutableStateFlow(true)
        val loggedIn = MutableStateFlow(true)
        var sendCalls = 0
        val deleted = mutableListOf<String>()
        val created = mutableListOf<List<String>>()
        /**
         * An empty page is enough, since no test reads the list itself.
         */
        override fun observeSequences(): Flow<PagingData<Sequence>> = flowOf(PagingData.empty())
        override fun observeCanSendSequences(): Flow<Boolean> = canSend
        override fun isLoggedIn(): Flow<Boolean> = loggedIn
        override suspend fun createSequence(photoIds: List<String>) = Result.success(Unit).also { created += photoIds }
        override suspend fun deleteSequence(sequenceId: String) = Result.success(Unit).also { deleted += sequenceId }
        override suspend fun sendAllSequences() = Result.success(Unit).also { sendCalls++ }
    }

    private val repository = InMemorySequencesRepository()

    private fun viewModel() = SequencesViewModel(
        ObserveSequencesUseCase(repository),
        SendSequencesUseCase(repository),
        CreateSequenceUseCase(repository),
        DeleteSequenceUseCase(repository),
        CanSendSequencesUseCase(repository),
    )

    /**
     * Built as a domain Sequence and mapped through toUiModel, so the ui model is what the app's
     * own mapping produces.
     */
    private val sequence = Sequence(
        id = "seq-1",
        name = "2026_12_15_10_00_00",
        firstPhotoTakenAt = Instant.fromEpochSeconds(1_700_000_000),
        totalPhotos = 3,
        photoThumbUri = null,
        isUserOwner = true,
        publishStatus = Sequence.PublishStatus.NotSubmitted,
    ).toUiModel()

    /**
     * This must run before viewModel() creates the view model so that its coroutines use the test
     * dispatcher; tearDown resets Main after each test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `send all follows can-send, asks to confirm, then sends, logged out it asks for login`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        val events = mutableListOf<SequencesEvent>()
        // Collecting in backgroundScope keeps uiState and event subscribed for the whole test and
        // cancels the collectors when it ends.
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }
        assertTrue(viewModel.uiState.value.canSend)
        repository.canSend.value = false
        // canSend follows the repository flow, here going from true to false.
        assertEquals(false, viewModel.uiState.value.canSend)

        viewModel.onSendSequencesClick()
        assertEquals(SequencesDialogState.ConfirmSendSequences, viewModel.uiState.value.dialogState)
        viewModel.onConfirmSendSequencesClick()
        assertEquals(SequencesDialogState.Closed, viewModel.uiState.value.dialogState)
        // One confirmation sends exactly once.
        assertEquals(1, repository.sendCalls)

        repository.loggedIn.value = false
        viewModel.onSendSequencesClick()
        viewModel.onConfirmSendSequencesClick()
        // When logged out, confirming sends nothing more and emits AuthenticationRequired. The
        // earlier logged-in send emitted no event, so the list holds only that one.
        assertEquals(1, repository.sendCalls)
        assertEquals(listOf<SequencesEvent>(SequencesEvent.AuthenticationRequired), events)
    }

    @Test
    fun `long-press asks to confirm the delete, confirm deletes that sequence`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        backgroundScope.launch { viewModel.uiState.collect {} }

        viewModel.onSequenceLongClick(sequence)
        assertEquals(SequencesDialogState.DeleteSequence(sequence), viewModel.uiState.value.dialogState)
        viewModel.onConfirmDeleteSequenceClick(sequence)
        assertEquals(SequencesDialogState.Closed, viewModel.uiState.value.dialogState)
        // The deleted id is the one from the long-pressed sequence.
        assertEquals(listOf("seq-1"), repository.deleted)
    }

    @Test
    fun `picked photos make a new sequence, a card opens its detail, the camera button the camera`() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = viewModel()
        val events = mutableListOf<SequencesEvent>()
        backgroundScope.launch { viewModel.uiState.collect {} }
        backgroundScope.launch { viewModel.event.collect { events += it } }

        viewModel.onPhotoPicked(listOf(Uri.parse("content://media/1"), Uri.parse("content://media/2")))
        // The picked uris reach the repository as strings, in their order, as a single sequence.
        assertEquals(listOf(listOf("content://media/1", "content://media/2")), repository.created)

        viewModel.onSequenceClick(sequence)
        viewModel.onCameraClick()
        // Events arrive in call order: first the detail for seq-1, then the camera.
        assertEquals(listOf(SequencesEvent.GoSequence("seq-1", true), SequencesEvent.GoCamera), events)
    }
}
