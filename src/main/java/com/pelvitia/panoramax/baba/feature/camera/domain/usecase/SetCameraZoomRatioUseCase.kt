/*
 * Saves a camera zoom ratio through the repository, but only while keep-zoom is enabled.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class SetCameraZoomRatioUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(zoomRatio: Float) {
        val repository = cameraRepository
        // When the setting is off, the ratio is dropped rather than stored.
        if (repository.isKeepCameraZoomEnabled()) {
            repository.setCameraZoomRatio(zoomRatio)
        }
    }
}
