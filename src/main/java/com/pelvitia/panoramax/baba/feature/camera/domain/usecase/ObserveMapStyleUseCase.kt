/*
 * Hands back CameraRepository's map style Flow as is; the call itself does not suspend, but
 * collecting does.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository

class ObserveMapStyleUseCase(
    val cameraRepository: CameraRepository,
) {
    operator fun invoke(): Flow<MapStyle> = cameraRepository.observeMapStyle()
}
