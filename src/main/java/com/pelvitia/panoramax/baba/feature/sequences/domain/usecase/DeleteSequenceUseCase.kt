/*
 * Deletes one sequence by id through the repository and hands back the repository's Result
 * unchanged for the caller to check.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository

class DeleteSequenceUseCase(
    private val sequencesRepository: SequencesRepository,
) {
    suspend operator fun invoke(sequenceId: String) : Result<Unit> = sequencesRepository.deleteSequence(sequenceId)
}
