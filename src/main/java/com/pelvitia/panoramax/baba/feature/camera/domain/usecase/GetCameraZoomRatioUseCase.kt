/*
 * Returns the saved camera zoom ratio, but only while the repository's keep-zoom setting is on.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class GetCameraZoomRatioUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(): Float? {
        val repository = cameraRepository
        return if (repository.isKeepCameraZoomEnabled()) {
            repository.getCameraZoomRatio()
        } else {
            // Null means the setting is off, and any stored ratio is ignored.
            null
        }
    }
}
