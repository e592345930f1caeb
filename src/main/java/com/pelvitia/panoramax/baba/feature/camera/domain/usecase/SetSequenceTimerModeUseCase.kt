/*
 * Saves a sequence timer mode through CameraRepository, the source of the Flow behind
 * ObserveSequenceTimerModeUseCase.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class SetSequenceTimerModeUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(timerMode: TimerMode) = cameraRepository.setSequenceTimerMode(timerMode)
}
