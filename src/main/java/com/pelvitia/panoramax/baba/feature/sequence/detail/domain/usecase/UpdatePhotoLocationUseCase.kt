/*
 * Sends a photo's new coordinates to the sequence detail repository in one suspending call, with
 * no checks of its own.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class UpdatePhotoLocationUseCase(
    private val sequenceDetailRepository: SequenceDetailRepository,
) {
    /**
     * With an expression body, callers get back whatever updatePhotoLocation returns.
     */
    suspend operator fun invoke(
        photoId: String,
        latLng: LatLng,
    ) = sequenceDetailRepository.updatePhotoLocation(
        photoId = photoId,
        latLng = latLng,
    )
}
