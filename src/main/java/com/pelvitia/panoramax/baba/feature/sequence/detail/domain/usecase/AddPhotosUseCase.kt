package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

/**
 * Passes both arguments to the repository as given, with no check for an empty list or id, and
 * returns its result.
 */
class AddPhotosUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    suspend operator fun invoke(sequenceId: String, photos: List<String>): Result<Unit> =
        sequenceDetailRepository.addPhotos(sequenceId, photos)
}
