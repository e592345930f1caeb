/*
 * Forwards a list of photo ids to the repository for deletion and returns whatever the repository
 * returns, unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class DeletePhotosUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    suspend operator fun invoke(photos: List<String>) = sequenceDetailRepository.deletePhotos(photos)
}
