/*
 * Persists a crop mode through CameraRepository, the same repository whose Flow
 * ObservePhotoCropModeUseCase returns.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class SetPhotoCropModeUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(cropMode: CropMode) = cameraRepository.setPhotoCropMode(cropMode)
}
