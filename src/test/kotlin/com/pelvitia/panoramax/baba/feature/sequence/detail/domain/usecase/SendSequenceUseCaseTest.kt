/*
 * Tests two use cases against a fake repository that answers only the login check and sending, and
 * throws on every other call. The fake records each sequence id handed to sendSequence, so a test
 * can tell whether a send happened as well as what the use case returned. The last test wraps the
 * fake through Kotlin delegation and replaces addPhotos alone.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SendSequenceUseCaseTest {
    /**
     * loggedIn fixes the single value isLoggedIn emits, and every sendSequence call returns
     * sendResult unchanged.
     */
    private class Repository(val loggedIn: Boolean, val sendResult: Result<Unit>) : SequenceDetailRepository {
        /**
         * Ids are kept in call order, and an empty list means sendSequence was never reached.
         */
        val sent = mutableListOf<String>()
        /**
         * error throws IllegalStateException, so a use case that touches any stubbed member fails
         * the test.
         */
        override fun observeSequenceDetail(sequenceId: String, isUserOwner: Boolean): Flow<SequenceDetailResult> = error("unused")
        override fun observePhotos(sequenceId: String, isUserOwner: Boolean): Flow<PagingData<PhotoDetail>> = error("unused")
        override fun observeMapStyle(): Flow<MapStyle> = error("unused")
        override suspend fun setMapStyle(mapStyle: MapStyle) = error("unused")
        override fun isLoggedIn() = flowOf(loggedIn)
        override suspend fun addPhotos(sequenceId: String, uris: List<String>): Result<Unit> = error("unused")
        override suspend fun deletePhotos(photoIds: List<String>): Result<Unit> = error("unused")
        override suspend fun deleteSequence(sequenceId: String): Result<Unit> = error("unused")
        /**
         * also appends the id before handing back the result, so a failing send is recorded too.
         */
        override suspend fun sendSequence(sequenceId: String) = sendResult.also { sent += sequenceId }
        override suspend fun updateSequenceName(sequenceId: String, name: String): Result<Unit> = error("unused")
        override suspend fun updatePhotoDirection(photoId: String, direction: Float): Result<Unit> = error("unused")
        override suspend fun updatePhotoLocation(photoId: String, latLng: LatLng): Result<Unit> = error("unused")
    }

    @Test
    fun `logged out asks for login and sends nothing`() = runBlocking {
        val repository = Repository(loggedIn = false, sendResult = Result.success(Unit))
        assertEquals(SendSequenceResult.AuthenticationRequired, SendSequenceUseCase(repository)("s1"))
        // The empty list shows that the login check happens before any send.
        assertEquals(emptyList<String>(), repository.sent)
    }

    @Test
    fun `logged in sends that sequence, and a failed send is a failure`() = runBlocking {
        val repository = Repository(true, Result.success(Unit))
        assertEquals(SendSequenceResult.Success, SendSequenceUseCase(repository)("s1"))
        assertEquals(listOf("s1"), repository.sent)
        // A fresh repository whose send fails, so the earlier record of s1 cannot affect this
        // case.
        assertEquals(SendSequenceResult.Failure, SendSequenceUseCase(Repository(true, Result.failure(Exception())))("s1"))
    }

    @Test
    fun `a failed photo import reaches the caller`() = runBlocking {
        val failure = Result.failure<Unit>(Exception())
        // Delegation forwards every other member to the fake.
        val repository = object : SequenceDetailRepository by Repository(true, failure) {
            override suspend fun addPhotos(sequenceId: String, uris: List<String>) = failure
        }
        // The test expects the repository's failure back as is, not wrapped or thrown.
        assertEquals(failure, AddPhotosUseCase(repository)("s1", listOf("content://photo")))
    }
}
