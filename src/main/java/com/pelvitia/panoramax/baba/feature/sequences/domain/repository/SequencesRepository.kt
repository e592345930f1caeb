/*
 * The sequences use cases call this contract; reads are Flows, and the writes suspend and report
 * failure through Result.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.repository

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import kotlinx.coroutines.flow.Flow

/**
 * The user's sequences, local and remote, and what the list does with them.
 */
interface SequencesRepository {
    /**
     * Paged stream of the sequences shown in the list.
     */
    fun observeSequences(): Flow<PagingData<Sequence>>

    /** True while a not-submitted sequence exists. */
    fun observeCanSendSequences(): Flow<Boolean>

    /** True while the login status is CONNECTED. */
    fun isLoggedIn(): Flow<Boolean>

    /**
     * Builds a new sequence from the given photo ids.
     */
    suspend fun createSequence(photoIds: List<String>): Result<Unit>

    suspend fun deleteSequence(sequenceId: String): Result<Unit>

    suspend fun sendAllSequences(): Result<Unit>
}
