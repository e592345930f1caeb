/*
 * Keeps camera settings and tutorial flags in a Preferences DataStore, storing enums by their name
 * and the zoom as a float. The suspend getters read one snapshot and use a default when the key is
 * absent. The observe functions emit each change instead, skipping repeated values. Every setter
 * writes a single key inside edit, which later reads and active observers then see.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Values are found by these key strings, not by the Kotlin names. Changing a string leaves the old
 * value unread, and a stored name matching no enum constant makes valueOf throw when read.
 */
private val KEY_PHOTO_FLASH_MODE = stringPreferencesKey("PHOTO_FLASH_MODE")
private val KEY_SEQUENCE_TIMER_MODE = stringPreferencesKey("SEQUENCE_TIMER_MODE")
private val KEY_TUTORIAL_SEQUENCE_SHOWED = booleanPreferencesKey("TUTORIAL_SEQUENCE_SHOW")
private val KEY_TUTORIAL_LOW_BRIGHTNESS_SHOWED = booleanPreferencesKey("TUTORIAL_LOW_BRIGHTNESS_SHOW")
private val KEY_PHOTO_CROP_MODE = stringPreferencesKey("PHOTO_CROP_MODE")
private val KEY_CAMERA_ZOOM_RATIO = floatPreferencesKey("CAMERA_ZOOM_RATIO")

/**
 * The store is passed in from outside, and internal visibility lets code in the same module use it
 * directly.
 */
class CameraDataStore(
    internal val dataStore: DataStore<Preferences>,
) {
    // firstOrNull takes only the current snapshot, so a missing key yields 1f.
    suspend fun getCameraZoomRatio(): Float =
        dataStore.data.map { it[KEY_CAMERA_ZOOM_RATIO] }.firstOrNull()
            ?: 1f

    suspend fun setCameraZoomRatio(zoomRatio: Float) {
        dataStore.edit { preferences ->
            preferences[KEY_CAMERA_ZOOM_RATIO] = zoomRatio
        }
    }

    // An absent key gives OFF, and any stored string goes through FlashMode.valueOf.
    suspend fun getPhotoFlashMode(): FlashMode =
        dataStore.data.map { it[KEY_PHOTO_FLASH_MODE] }.firstOrNull()
            ?.let { FlashMode.valueOf(it) }
            ?: FlashMode.OFF

    // Stays false until setTutorialLowBrightnessShowed has run once.
    suspend fun isTutorialLowBrightnessShowed(): Boolean =
        dataStore.data.map { it[KEY_TUTORIAL_LOW_BRIGHTNESS_SHOWED] }.firstOrNull()
            ?: false

    suspend fun isTutorialSequenceShowed(): Boolean =
        dataStore.data.map { it[KEY_TUTORIAL_SEQUENCE_SHOWED] }.firstOrNull()
            ?: false

    suspend fun setPhotoFlashMode(flashMode: FlashMode) {
        dataStore.edit { it[KEY_PHOTO_FLASH_MODE] = flashMode.name }
    }

    /**
     * Without a stored value, the timer is ONE.
     */
    fun observeSequenceTimerMode(): Flow<TimerMode> =
        dataStore.data.map { preferences ->
            preferences[KEY_SEQUENCE_TIMER_MODE]?.let { TimerMode.valueOf(it) } ?: TimerMode.ONE
        }.distinctUntilChanged()

    // Writing the mode already stored causes no new emission from observeSequenceTimerMode,
    // because that flow uses distinctUntilChanged.
    suspend fun setSequenceTimerMode(timerMode: TimerMode) {
        dataStore.edit { it[KEY_SEQUENCE_TIMER_MODE] = timerMode.name }
    }

    /**
     * Without a stored value, the crop is FULL.
     */
    fun observePhotoCropMode(): Flow<CropMode> =
        dataStore.data.map { preferences ->
            preferences[KEY_PHOTO_CROP_MODE]?.let { CropMode.valueOf(it) } ?: CropMode.FULL
        }.distinctUntilChanged()

    suspend fun setPhotoCropMode(cropMode: CropMode) {
        dataStore.edit { it[KEY_PHOTO_CROP_MODE] = cropMode.name }
    }

    suspend fun setTutorialLowBrightnessShowed() {
        dataStore.edit { it[KEY_TUTORIAL_LOW_BRIGHTNESS_SHOWED] = true }
    }

    // This flag is only ever set to true, and nothing in this class clears it.
    suspend fun setTutorialSequenceShowed() {
        dataStore.edit { it[KEY_TUTORIAL_SEQUENCE_SHOWED] = true }
    }
}
