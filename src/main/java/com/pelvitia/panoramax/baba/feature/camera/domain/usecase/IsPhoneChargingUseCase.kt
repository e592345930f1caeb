package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

/**
 * Use case to retrieve the status of the phone charging.
 */
class IsPhoneChargingUseCase(
    private val cameraRepository: CameraRepository,
) {
    /**
     * Queries the repository on every call; nothing is cached here.
     */
    operator fun invoke(): Boolean = cameraRepository.isPhoneCharging()
}
