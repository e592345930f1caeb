package com.pelvitia.panoramax.baba.feature.camera.data.repository

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.camera.data.datastore.CameraDataStore
import com.pelvitia.panoramax.baba.feature.camera.data.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.camera.data.mapper.toDso
import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MetadataDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CameraRepositoryImpl(
    private val sequenceApi: SequenceApi,
    internal val cameraDataStore: CameraDataStore,
    internal val mapSettingsApi: MapSettingsApi,
    internal val settingsApi: SettingsApi
) : CameraRepository {

    /**
     * Create a new sequence and log the outcome
     */
    override suspend fun createSequence() {
        // The result is consumed here: a failure is logged at error level and not rethrown, so the
        // function returns Unit whether or not a sequence was created.
        sequenceApi.createSequence()
            .onFailure {
                Logger.e("Cannot create sequence", it)
            }
            .onSuccess {
                Logger.d("Created sequence")
            }
    }

    /**
     * Add photo with the metatada
     */
    override suspend fun addPhoto(addPhotoInput: AddPhotoInput) {
        // The domain input is rebuilt field by field as AddPhotoInputDso, and the metadata is
        // reduced to userHeading alone when it becomes MetadataDso.
        sequenceApi.addPhoto(
            addPhotoInput = AddPhotoInputDso(
                sequenceId = addPhotoInput.sequenceId,
                uri = addPhotoInput.uri,
                metadata = MetadataDso(addPhotoInput.metadata.userHeading)
            )
        )
    }


    override suspend fun isPreferSdCardStorage(): Boolean {
        // Only YES gives true; every other value of the setting falls to the else branch and reads
        // as false.
        return when (settingsApi.getPreferSdCardStorage()) {
            PreferSdCardStorageDso.YES -> true
            else -> false
        }
    }

    override fun observeLastCurrentSequence(): Flow<Sequence?> =
        sequenceApi.observeLastCurrentSequence().map { it?.toDomain() }

    override suspend fun isMissingLocationEnabled(): Boolean = settingsApi.isMissingLocationEnabled()

    override suspend fun isLowBrightnessEnabled(): Boolean = settingsApi.isLowBrightnessEnabled()

    override suspend fun isShowAccuracyEnabled(): Boolean = settingsApi.isShowAccuracyEnabled()

    /**
     * The datastore reads and writes domain enums directly, so no mapper is involved for flash,
     * timer or crop modes.
     */
    override suspend fun getPhotoFlashMode(): FlashMode = cameraDataStore.getPhotoFlashMode()

    override suspend fun setPhotoFlashMode(flashMode: FlashMode) = cameraDataStore.setPhotoFlashMode(flashMode)

    override fun observeSequenceTimerMode(): Flow<TimerMode> = cameraDataStore.observeSequenceTimerMode()

    override suspend fun setSequenceTimerMode(timerMode: TimerMode) = cameraDataStore.setSequenceTimerMode(timerMode)

    override fun observePhotoCropMode(): Flow<CropMode> = cameraDataStore.observePhotoCropMode()

    override suspend fun setPhotoCropMode(cropMode: CropMode) = cameraDataStore.setPhotoCropMode(cropMode)

    /**
     * Each emitted map style is converted to the domain model; setMapStyle below does the reverse
     * with toDso before writing.
     */
    override fun observeMapStyle(): Flow<MapStyle> = mapSettingsApi.observeMapStyle().map { it.toDomain() }

    override suspend fun setMapStyle(mapStyle: MapStyle) = mapSettingsApi.setMapStyle(mapStyle.toDso())

    /**
     * Tutorial flags are only ever set here, never cleared, so once marked shown they stay shown.
     */
    override suspend fun isTutorialSequenceShowed(): Boolean = cameraDataStore.isTutorialSequenceShowed()

    override suspend fun setTutorialSequenceShowed() = cameraDataStore.setTutorialSequenceShowed()

    override suspend fun isTutorialLowBrightnessShowed(): Boolean = cameraDataStore.isTutorialLowBrightnessShowed()

    override suspend fun setTutorialLowBrightnessShowed() = cameraDataStore.setTutorialLowBrightnessShowed()

    /**
     * Whether zoom is kept comes from the shared settings, while the ratio itself is stored in the
     * camera datastore below.
     */
    override suspend fun isKeepCameraZoomEnabled(): Boolean = settingsApi.isKeepCameraZoomEnabled()

    override suspend fun getCameraZoomRatio(): Float = cameraDataStore.getCameraZoomRatio()

    override suspend fun setCameraZoomRatio(zoomRatio: Float) = cameraDataStore.setCameraZoomRatio(zoomRatio)
}
