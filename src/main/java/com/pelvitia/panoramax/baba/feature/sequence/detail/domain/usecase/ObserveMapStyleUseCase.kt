/*
 * Returns the repository's map style flow as is; each call asks the repository again.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class ObserveMapStyleUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    operator fun invoke() = sequenceDetailRepository.observeMapStyle()
}
