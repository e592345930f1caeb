/*
 * Extension functions give CameraViewModel one-shot cold flows for the flash mode, the
 * show-accuracy setting and the SD-card preference, each read when collected.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl
import kotlinx.coroutines.flow.flow

fun CameraViewModel.photoFlashMode() = flow {
    (getPhotoFlashMode.cameraRepository as CameraRepositoryImpl).cameraDataStore.let { ds ->
        emit(ds.getPhotoFlashMode())
    }
}

/**
 * Both casts must hold when collected, or ClassCastException is thrown inside the flow.
 */
fun CameraViewModel.showAccuracyEnabled() = flow {
    ((isShowAccuracyEnabled.cameraRepository as CameraRepositoryImpl).settingsApi as SettingsApiImpl).let { settingsApi ->
        emit(settingsApi.isShowAccuracyEnabled())
    }
}

fun CameraViewModel.isPreferSdCardStorage() = flow {
    (isPreferSdCardStorage.cameraRepository as CameraRepositoryImpl).let { repository ->
        emit(repository.isPreferSdCardStorage())
    }
}
