package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

/**
 * Holds only the repository; the detail comes from it unchanged.
 */
class ObserveSequenceDetailUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    operator fun invoke(sequenceId: String, isUserOwner: Boolean) =
        sequenceDetailRepository.observeSequenceDetail(sequenceId, isUserOwner)
}
