/*
 * Marks the sequence tutorial as shown in CameraRepository; there is no call here to undo it.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class SetTutorialSequenceShowedUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke() = cameraRepository.setTutorialSequenceShowed()
}
