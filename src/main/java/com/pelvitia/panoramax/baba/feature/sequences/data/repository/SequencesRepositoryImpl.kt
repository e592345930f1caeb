package com.pelvitia.panoramax.baba.feature.sequences.data.repository

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi

/**
 * Passes each call straight through and returns the API's result as is, with no mapping or error
 * handling here.
 */
internal class SequencesRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val sendSequenceApi: SendSequenceApi,
    private val loginApi: LoginApi,
) : SequencesRepository {

    override suspend fun createSequence(photoIds: List<String>) =
        sequenceApi.createSequence(photoIds)

    override suspend fun deleteSequence(sequenceId: String) =
        sequenceApi.deleteSequence(sequenceId)

    // Sends every sequence that has not been submitted yet
    override suspend fun sendAllSequences() =
        sendSequenceApi.sendNotSubmittedSequences()
}
