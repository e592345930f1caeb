/*
 * Asks the repository to build one sequence from the given photo strings, suspending until it
 * finishes and returning nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository

class CreateSequenceUseCase(
    private val sequencesRepository: SequencesRepository,
) {
    suspend operator fun invoke(photos: List<String>) {
        sequencesRepository.createSequence(photos)
    }
}
