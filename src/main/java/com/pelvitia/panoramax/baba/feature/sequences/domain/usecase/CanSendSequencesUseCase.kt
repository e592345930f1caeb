package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository

class CanSendSequencesUseCase(
    private val sequencesRepository: SequencesRepository,
) {
}
