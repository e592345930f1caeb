/*
 * Passes on the repository's stream of whether sequences may be sent, unchanged, so collectors get
 * whatever values it emits.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import kotlinx.coroutines.flow.Flow

class CanSendSequencesUseCase(
    private val sequencesRepository: SequencesRepository,
) {
    operator fun invoke(): Flow<Boolean> = sequencesRepository.observeCanSendSequences()
}
