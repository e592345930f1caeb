/*
 * Answers one-off settings queries by taking the first value from the matching data store flow and
 * falling back to a fixed default if the flow completes without emitting. The SD card preference
 * also depends on whether the file system service reports an external SD card path.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.SettingsDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class SettingsApiImpl(
    val dataStore: SettingsDataStore,
    private val fileSystemService: FileSystemService
) : SettingsApi {
    override suspend fun isMissingLocationEnabled(): Boolean {
        // firstOrNull suspends until the first emission; an empty flow gives null, so this setting
        // defaults to true, unlike most others here.
        return dataStore.missingLocationFlow.firstOrNull() ?: true
    }

    override suspend fun isKeepCameraZoomEnabled(): Boolean {
        return dataStore.keepCameraZoomFlow.firstOrNull() ?: false
    }

    override suspend fun isLowBrightnessEnabled(): Boolean {
        return dataStore.lowBrightnessFlow.firstOrNull() ?: true
    }

    /**
     * Example: a stored true with an SD card path gives YES, while a stored true with a null path
     * gives NOT_APPLICABLE.
     */
    override suspend fun getPreferSdCardStorage(): PreferSdCardStorageDso {
        return dataStore.preferSdCardStorageFlow
            .map { preferSdCard ->
                // The stored choice only applies when an external SD card is present
                if (fileSystemService.getExternalSdCardPath() != null) {
                    if (preferSdCard) PreferSdCardStorageDso.YES else PreferSdCardStorageDso.NO
                } else {
                    PreferSdCardStorageDso.NOT_APPLICABLE
                }
            }
            .firstOrNull()
            ?: PreferSdCardStorageDso.NOT_APPLICABLE
    }

    override suspend fun isRemovePhotosAfterPublishedEnabled(): Boolean {
        return dataStore.removePhotosAfterPublishedFlow.firstOrNull() ?: false
    }

    override suspend fun isSendOnlyWifiEnabled(): Boolean {
       return dataStore.sendOnlyWifiFlow.firstOrNull() ?: false
    }

    override suspend fun isShowAccuracyEnabled(): Boolean {
        return dataStore.showAccuracyFlow.firstOrNull() ?: false
    }
}
