package com.pelvitia.panoramax.baba.feature.camera.data.repository

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.camera.data.datastore.CameraDataStore
import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MetadataDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso

internal class CameraRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val cameraDataStore: CameraDataStore,
    private val mapSettingsApi: MapSettingsApi,
    private val settingsApi: SettingsApi
) : CameraRepository {

    /**
     * Create a new sequence and log the outcome
     */
    override suspend fun createSequence() {
        // Failures are only logged, never rethrown, so callers cannot tell whether a sequence was
        // created.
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
        // Only userHeading is copied from the metadata, and whatever addPhoto returns is
        // discarded.
        sequenceApi.addPhoto(
            addPhotoInput = AddPhotoInputDso(
                sequenceId = addPhotoInput.sequenceId,
                uri = addPhotoInput.uri,
                metadata = MetadataDso(userHeading = addPhotoInput.metadata.userHeading)
            )
        )
    }


    override suspend fun isPreferSdCardStorage(): Boolean {
        // Every value other than YES, including any added later, yields false, so SD card storage
        // is used only on an explicit YES.
        return when (settingsApi.getPreferSdCardStorage()) {
            PreferSdCardStorageDso.YES -> true
            else -> false
        }
    }

}
