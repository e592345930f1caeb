/*
 * Passes one sequence id to the repository's delete call and returns its inferred result as is.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class DeleteSequenceUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    suspend operator fun invoke(id: String) = sequenceDetailRepository.deleteSequence(id)
}
