/*
 * Reads the first value of the repository's login flow and sends the sequence only when that value
 * is true, mapping the outcome to one of three results.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

import kotlinx.coroutines.flow.first

data class SendSequenceUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {

    suspend operator fun invoke(sequenceId: String): SendSequenceResult {
        return if (sequenceDetailRepository.isLoggedIn().first()) {
            // Any exception becomes a plain Failure, and its cause is dropped.
            sequenceDetailRepository.sendSequence(sequenceId).exceptionOrNull()
                ?.let { SendSequenceResult.Failure } ?: SendSequenceResult.Success
        } else SendSequenceResult.AuthenticationRequired
    }
}
