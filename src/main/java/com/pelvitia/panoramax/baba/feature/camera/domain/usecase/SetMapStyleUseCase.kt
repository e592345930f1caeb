/*
 * Saves the chosen map style through CameraRepository and suspends until the repository call
 * returns.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class SetMapStyleUseCase(
    val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(mapStyle: MapStyle) = cameraRepository.setMapStyle(mapStyle)
}
