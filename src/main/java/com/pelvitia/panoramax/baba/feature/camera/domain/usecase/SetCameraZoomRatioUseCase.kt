package com.pelvitia.panoramax.baba.feature.camera.domain.usecase

import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl

class SetCameraZoomRatioUseCase(
    val cameraRepository: CameraRepository,
) {
    /**
     * The ratio is stored only while keeping the zoom is enabled; otherwise it is silently
     * dropped.
     */
    suspend operator fun invoke(zoomRatio: Float) {
        // Any CameraRepository other than CameraRepositoryImpl throws ClassCastException.
        val repository = cameraRepository as CameraRepositoryImpl
        if ((repository.settingsApi as SettingsApiImpl).isKeepCameraZoomEnabled()) {
            repository.cameraDataStore.setCameraZoomRatio(zoomRatio)
        }
    }
}
