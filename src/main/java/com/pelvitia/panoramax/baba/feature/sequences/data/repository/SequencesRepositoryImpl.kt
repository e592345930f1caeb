/*
 * Implements the sequences repository over three APIs. Paged and unpublished sequence streams,
 * create and delete come from the sequence API, sending comes from the send API, and login state
 * comes from the login API. Flow-returning methods transform each upstream emission, while suspend
 * methods return whatever the API call returns.
 */
package com.pelvitia.panoramax.baba.feature.sequences.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.pelvitia.panoramax.baba.feature.sequences.data.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Passes each call straight through and returns the API's result as is, with no error handling
 * here; only the observed sequences are mapped to the domain.
 */
internal class SequencesRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val sendSequenceApi: SendSequenceApi,
    private val loginApi: LoginApi,
) : SequencesRepository {

    override fun observeSequences(): Flow<PagingData<Sequence>> =
        sequenceApi.observeSequencesPaging().map { pagingData -> pagingData.map { it.toDomain() } }

    /**
     * True if at least one unpublished sequence is still NotSubmitted; an empty list gives false.
     */
    override fun observeCanSendSequences(): Flow<Boolean> =
        sequenceApi.observeSequencesNotPublished().map { sequences ->
            sequences.any { it.publishStatus == SequenceDso.PublishStatusDso.NotSubmitted }
        }

    /**
     * Every status other than CONNECTED counts as logged out.
     */
    override fun isLoggedIn(): Flow<Boolean> =
        loginApi.observeLoginStatus().map { it == LoginStatus.CONNECTED }

    override suspend fun createSequence(photoIds: List<String>) =
        sequenceApi.createSequence(photoIds)

    override suspend fun deleteSequence(sequenceId: String) =
        sequenceApi.deleteSequence(sequenceId)

    // Sends every sequence that has not been submitted yet
    override suspend fun sendAllSequences() =
        sendSequenceApi.sendNotSubmittedSequences()
}
