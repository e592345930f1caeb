/*
 * Suspends until the repository's setMapStyle returns and passes its result back, adding no check
 * or mapping of its own.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

class SetMapStyleUseCase(private val sequenceDetailRepository: SequenceDetailRepository) {
    suspend operator fun invoke(mapStyle: MapStyle) = sequenceDetailRepository.setMapStyle(mapStyle)
}
