/*
 * Reads the saved photo flash mode from CameraRepository; the invoke operator lets a coroutine
 * call it like a function.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class GetPhotoFlashModeUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(): FlashMode = cameraRepository.getPhotoFlashMode()
}
