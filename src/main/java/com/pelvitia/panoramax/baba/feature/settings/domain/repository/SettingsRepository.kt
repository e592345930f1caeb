/*
 * Contract for settings storage. Each option is a pair: a Flow to observe it and a suspend
 * function to write it. It also covers the instance in use, the user and account actions.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.repository

import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The settings the user can change, the instance in use, and the logged-in user.
 */
interface SettingsRepository {
    /**
     * Emits the instance currently in use.
     */
    fun observeSelectedInstance(): Flow<Instance>

    /** Base URL of the instance in use, null when none can be read. */
    suspend fun getInstanceBaseUrl(): String?

    fun observeUser(): Flow<User?>

    fun observeUserName(): Flow<String?>

    fun observeMissingLocationEnabled(): Flow<Boolean>
    suspend fun updateMissingLocation(enabled: Boolean)

    fun observeLowBrightnessEnabled(): Flow<Boolean>
    suspend fun updateLowBrightness(enabled: Boolean)

    fun observeSendOnlyWifiEnabled(): Flow<Boolean>
    suspend fun updateSendOnlyWifi(enabled: Boolean)

    fun observeRemovePhotosAfterPublishedEnabled(): Flow<Boolean>
    suspend fun updateRemovePhotosAfterPublished(enabled: Boolean)

    fun observeKeepCameraZoomEnabled(): Flow<Boolean>
    suspend fun updateKeepCameraZoom(enabled: Boolean)

    fun observeShowAccuracyEnabled(): Flow<Boolean>
    suspend fun updateShowAccuracy(enabled: Boolean)

    fun observePreferSdCardStorage(): Flow<PreferSdCardStorage>
    /**
     * This setting is read as a PreferSdCardStorage value but written as a plain Boolean.
     */
    suspend fun updatePreferSdCardStorage(enabled: Boolean)

    fun observeLayoutDirection(): Flow<LayoutDirection>
    /**
     * Takes the full LayoutDirection value, unlike the Boolean toggles above.
     */
    suspend fun updateLayoutDirection(layoutDirection: LayoutDirection)

    /**
     * Returns a Result, so the caller handles a failed acceptance itself.
     */
    suspend fun acceptTermsOfService(): Result<Unit>

    suspend fun logout()
}
