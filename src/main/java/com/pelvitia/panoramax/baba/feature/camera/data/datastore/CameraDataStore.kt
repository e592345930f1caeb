package com.pelvitia.panoramax.baba.feature.camera.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

class CameraDataStore(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Without a stored ratio, the zoom defaults to 1f.
     */
    suspend fun getCameraZoomRatio(): Float =
        dataStore.data.mapNotNull { it[KEY_CAMERA_ZOOM_RATIO] }.firstOrNull()
            ?: 1f

    suspend fun setCameraZoomRatio(zoomRatio: Float) {
        dataStore.edit { preferences ->
            preferences[KEY_CAMERA_ZOOM_RATIO] = zoomRatio
        }
    }

    /**
     * The stored string must be a FlashMode constant name, since valueOf throws
     * IllegalArgumentException for anything else. Without a stored value, OFF is returned.
     */
    suspend fun getPhotoFlashMode(): FlashMode =
        dataStore.data.mapNotNull { it[KEY_PHOTO_FLASH_MODE] }.firstOrNull()
            ?.let { FlashMode.valueOf(it) }
            ?: FlashMode.OFF

    /**
     * Returns false until the flag has been stored.
     */
    suspend fun isTutorialLowBrightnessShowed(): Boolean =
        dataStore.data.mapNotNull { it[KEY_TUTORIAL_LOW_BRIGHTNESS_SHOWED] }.firstOrNull()
            ?: false

    suspend fun isTutorialSequenceShowed(): Boolean =
        dataStore.data.mapNotNull { it[KEY_TUTORIAL_SEQUENCE_SHOWED] }.firstOrNull()
            ?: false
}
