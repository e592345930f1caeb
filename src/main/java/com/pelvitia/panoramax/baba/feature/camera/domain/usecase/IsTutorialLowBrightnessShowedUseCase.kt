/*
 * Suspends to tell whether the low-brightness tutorial was already marked as shown in
 * CameraRepository.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class IsTutorialLowBrightnessShowedUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(): Boolean = cameraRepository.isTutorialLowBrightnessShowed()
}
