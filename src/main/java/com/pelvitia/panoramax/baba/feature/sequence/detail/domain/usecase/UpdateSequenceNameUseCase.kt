/*
 * Renames a sequence by passing its id and the new name straight to the repository, with no
 * validation.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class UpdateSequenceNameUseCase(
    private val sequenceDetailRepository: SequenceDetailRepository,
) {
    /**
     * With a block body this returns Unit, and any exception thrown by the repository reaches the
     * caller.
     */
    suspend operator fun invoke(
        sequenceId: String,
        name: String,
    ) {
        sequenceDetailRepository.updateSequenceName(
            sequenceId = sequenceId,
            name = name,
        )
    }
}
