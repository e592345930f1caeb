/*
 * Sends every sequence only after a login check and maps the repository's Result to a
 * SendSequencesResult.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository

import kotlinx.coroutines.flow.first

class SendSequencesUseCase(
    private val sequencesRepository: SequencesRepository,
) {

    suspend operator fun invoke(): SendSequencesResult {
        // Reads only the first login value; when it is false, nothing is sent.
        if (!sequencesRepository.isLoggedIn().first())
            return SendSequencesResult.AuthenticationRequired

        val result = sequencesRepository.sendAllSequences()
        // Any failure becomes Error, and the exception's details are dropped.
        return if (result.isSuccess)
            SendSequencesResult.Success
        else SendSequencesResult.Error
    }
}
