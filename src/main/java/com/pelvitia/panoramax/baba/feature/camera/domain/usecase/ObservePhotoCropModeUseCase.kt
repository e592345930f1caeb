/*
 * A plain, non-suspending pass-through to CameraRepository's crop mode Flow, registered by the
 * camera di as a Koin singleton.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class ObservePhotoCropModeUseCase(
    val cameraRepository: CameraRepository,
) {
    operator fun invoke(): Flow<CropMode> = cameraRepository.observePhotoCropMode()
}
