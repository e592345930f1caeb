package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl

class GetCameraZoomRatioUseCase(
    val cameraRepository: CameraRepository,
) {
    /**
     * Returns null when keeping the camera zoom is disabled, and then the stored ratio is never
     * read.
     */
    suspend operator fun invoke(): Float? {
        // Works only with CameraRepositoryImpl; any other CameraRepository throws
        // ClassCastException here.
        val repository = cameraRepository as CameraRepositoryImpl
        return if ((repository.settingsApi as SettingsApiImpl).isKeepCameraZoomEnabled()) {
            repository.cameraDataStore.getCameraZoomRatio()
        } else {
            null
        }
    }
}
