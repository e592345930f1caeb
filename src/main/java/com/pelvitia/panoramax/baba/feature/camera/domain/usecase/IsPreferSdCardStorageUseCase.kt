/*
 * Suspends to read whether photos prefer SD card storage, as CameraRepository reports it.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class IsPreferSdCardStorageUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(): Boolean = cameraRepository.isPreferSdCardStorage()
}
