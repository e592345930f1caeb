/*
 * Returns the repository's Flow of the last current sequence without suspending; collectors may
 * receive null values.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class ObserveLastCurrentSequenceUseCase(
    val cameraRepository: CameraRepository,
) {
    operator fun invoke(): Flow<Sequence?> = cameraRepository.observeLastCurrentSequence()
}
