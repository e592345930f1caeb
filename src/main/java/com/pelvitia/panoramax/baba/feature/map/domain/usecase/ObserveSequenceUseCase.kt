/*
 * Wraps the map repository so callers get one sequence's detail stream by invoking this use case
 * like a function, passing its id.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase

import com.pelvitia.panoramax.baba.feature.map.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import kotlinx.coroutines.flow.Flow

class ObserveSequenceUseCase(
    private val mapRepository: MapRepository,
) {
    operator fun invoke(sequenceId: String): Flow<SequenceDetail> =
        mapRepository.observeSequence(sequenceId)
}
