/*
 * The contract the camera use cases call for sequences, photos, and persisted camera and user
 * settings. The observe methods return Flows that follow changes. The getters and setters are
 * one-shot suspending calls.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.repository

import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import kotlinx.coroutines.flow.Flow

/**
 * The camera's data: the current sequence and its photos, the camera's own settings and the
 * user's settings it reads.
 */
interface CameraRepository {
    /**
     * Returns no id; the only sequence this interface exposes comes through
     * observeLastCurrentSequence, which may emit null.
     */
    suspend fun createSequence()

    suspend fun addPhoto(addPhotoInput: AddPhotoInput)

    fun observeLastCurrentSequence(): Flow<Sequence?>

    suspend fun isPreferSdCardStorage(): Boolean

    suspend fun isMissingLocationEnabled(): Boolean

    suspend fun isLowBrightnessEnabled(): Boolean

    suspend fun isShowAccuracyEnabled(): Boolean

    suspend fun getPhotoFlashMode(): FlashMode

    suspend fun setPhotoFlashMode(flashMode: FlashMode)

    fun observeSequenceTimerMode(): Flow<TimerMode>

    suspend fun setSequenceTimerMode(timerMode: TimerMode)

    fun observePhotoCropMode(): Flow<CropMode>

    suspend fun setPhotoCropMode(cropMode: CropMode)

    fun observeMapStyle(): Flow<MapStyle>

    suspend fun setMapStyle(mapStyle: MapStyle)

    /**
     * Tutorial flags only move one way: the setters take no argument, so this interface can mark a
     * tutorial as shown but never reset it.
     */
    suspend fun isTutorialSequenceShowed(): Boolean

    suspend fun setTutorialSequenceShowed()

    suspend fun isTutorialLowBrightnessShowed(): Boolean

    suspend fun setTutorialLowBrightnessShowed()

    /**
     * The stored zoom ratio and the keep-zoom setting are read separately; combining them is left
     * to callers.
     */
    suspend fun isKeepCameraZoomEnabled(): Boolean

    suspend fun getCameraZoomRatio(): Float

    suspend fun setCameraZoomRatio(zoomRatio: Float)
}
