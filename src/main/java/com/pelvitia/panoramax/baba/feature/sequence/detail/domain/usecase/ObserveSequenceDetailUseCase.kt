package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository

/**
 * Holds only the repository and declares no members of its own.
 */
class ObserveSequenceDetailUseCase(private val sequenceDetailRepository: SequenceDetailRepository)
