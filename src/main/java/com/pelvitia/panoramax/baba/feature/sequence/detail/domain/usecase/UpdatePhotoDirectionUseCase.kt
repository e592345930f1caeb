/*
 * Passes a photo id and a direction to the repository and returns its Result unchanged, without
 * checking or clamping the direction.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class UpdatePhotoDirectionUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    suspend operator fun invoke(photoId: String, direction: Float): Result<Unit> {
        return sequenceDetailRepository.updatePhotoDirection(photoId, direction)
    }
}
