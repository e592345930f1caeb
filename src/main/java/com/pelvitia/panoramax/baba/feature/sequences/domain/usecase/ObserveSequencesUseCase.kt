/*
 * Exposes the repository's paged sequence stream unchanged as a callable object, with no
 * filtering, mapping or caching.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import androidx.paging.PagingData
import com.pelvitia.panoramax.baba.feature.sequences.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import kotlinx.coroutines.flow.Flow

class ObserveSequencesUseCase(
    private val sequencesRepository: SequencesRepository,
) {
    operator fun invoke(): Flow<PagingData<Sequence>> = sequencesRepository.observeSequences()
}
