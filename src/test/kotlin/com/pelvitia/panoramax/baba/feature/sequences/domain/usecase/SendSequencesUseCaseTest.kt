/*
 * Checks SendSequencesUseCase against a fake SequencesRepository. The login state decides whether
 * a send is attempted, and the result of sendAllSequences maps to Success or Error.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SendSequencesUseCaseTest {
    /**
     * Only isLoggedIn and sendAllSequences are meant to be reached, and any other member throws;
     * sendCalls counts the sends so a test can prove that none happen while logged out.
     */
    private class Repository(val loggedIn: Boolean, val sendResult: Result<Unit>) : SequencesRepository {
        var sendCalls = 0
        override fun observeSequences(): Flow<PagingData<Sequence>> = error("unused")
        override fun observeCanSendSequences(): Flow<Boolean> = error("unused")
        override fun isLoggedIn() = flowOf(loggedIn)
        override suspend fun createSequence(photoIds: List<String>): Result<Unit> = error("unused")
        override suspend fun deleteSequence(sequenceId: String): Result<Unit> = error("unused")
        override suspend fun sendAllSequences(): Result<Unit> = sendResult.also { sendCalls++ }
    }

    @Test
    fun `logged out asks for login and sends nothing`() = runBlocking {
        val repository = Repository(loggedIn = false, sendResult = Result.success(Unit))
        assertEquals(SendSequencesResult.AuthenticationRequired, SendSequencesUseCase(repository)())
        // Zero calls shows that the login check comes before any send.
        assertEquals(0, repository.sendCalls)
    }

    @Test
    fun `logged in sends, and a failed send is an error`() = runBlocking {
        assertEquals(SendSequencesResult.Success, SendSequencesUseCase(Repository(true, Result.success(Unit)))())
        // A Result.failure with any exception maps to Error.
        assertEquals(SendSequencesResult.Error, SendSequencesUseCase(Repository(true, Result.failure(Exception())))())
    }
}
