/*
 * Exposes CameraRepository's sequence timer mode Flow unchanged; callers collect it to follow each
 * saved timer change.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class ObserveSequenceTimerModeUseCase(
    val cameraRepository: CameraRepository,
) {
    operator fun invoke(): Flow<TimerMode> = cameraRepository.observeSequenceTimerMode()
}
