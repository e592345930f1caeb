/*
 * Returns the repository's paged photo flow for a sequence and owner flag unchanged, with no
 * caching or mapping added.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class ObservePhotosUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    operator fun invoke(sequenceId: String, isUserOwner: Boolean) = sequenceDetailRepository.observePhotos(sequenceId, isUserOwner)
}
