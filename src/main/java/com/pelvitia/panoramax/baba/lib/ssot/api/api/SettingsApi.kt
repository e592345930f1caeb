/*
 * Every getter suspends and returns a plain value rather than a Flow.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso

/**
 * The user's settings, each read once per call.
 */
interface SettingsApi {
    suspend fun isMissingLocationEnabled(): Boolean

    suspend fun isKeepCameraZoomEnabled(): Boolean

    suspend fun isLowBrightnessEnabled(): Boolean

    /**
     * The SD card choice comes back as a PreferSdCardStorageDso, while its stored key is a
     * Boolean.
     */
    suspend fun getPreferSdCardStorage(): PreferSdCardStorageDso

    suspend fun isRemovePhotosAfterPublishedEnabled(): Boolean

    suspend fun isSendOnlyWifiEnabled(): Boolean

    suspend fun isShowAccuracyEnabled(): Boolean
}
