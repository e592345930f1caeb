/*
 * Reads and writes app settings as flows over the settings DataStore, builds the user from the
 * login status and the account DataStore, and passes terms acceptance, logout and the selected
 * instance to the login and account APIs. All boolean settings go through the private observe and
 * update pair. That pair falls back to a per-key default when nothing is stored and drops repeated
 * values. Layout direction is stored as a hand-mode name and mapped both ways. The SD-card
 * preference is read again from SettingsApi each time its stored flow emits.
 */
package com.pelvitia.panoramax.baba.feature.settings.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.pelvitia.panoramax.baba.feature.settings.data.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.HandModeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.AccountDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_HAND_MODE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_HAS_ACCEPTED_TERMS_OF_SERVICE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_KEEP_CAMERA_ZOOM
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_LOW_BRIGHTNESS
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_MISSING_LOCATION
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_PREFER_SD_CARD_STORAGE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_REMOVE_PHOTOS_AFTER_PUBLISHED
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_SEND_ONLY_WIFI
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_SHOW_ACCURACY
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_NAME
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.SettingsDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Settings live in the settings DataStore under the keys their readers (camera, send chain, map)
 * use; the user lives in the account DataStore; the instance and the token in lib/login.
 */
class SettingsRepositoryImpl internal constructor(
    val loginApi: LoginApi,
    val settingsApi: SettingsApi,
    val accountApi: AccountApi,
    private val settingsDataStore: SettingsDataStore,
    private val accountDataStore: AccountDataStore,
) : SettingsRepository {

    override suspend fun acceptTermsOfService(): Result<Unit> =
        accountApi.acceptTermsOfService()

    override suspend fun logout() {
        // Runs before the account logout, so if it throws, accountApi.logout is never reached.
        loginApi.logout()
        accountApi.logout()
    }

    override fun observeSelectedInstance(): Flow<Instance> =
        loginApi.observeSelectedInstance().map { it.toDomain() }

    /**
     * Takes only the first value, or null if the flow completes empty, and then stops collecting.
     */
    override suspend fun getInstanceBaseUrl(): String? = loginApi.getInstanceBaseUrl().firstOrNull()

    /** A user only while logged in and once the server gave a name. */
    override fun observeUser(): Flow<User?> =
        combine(loginApi.observeLoginStatus(), accountDataStore.dataStore.data) { status, preferences ->
            val name = preferences[KEY_USER_NAME]
            // Both conditions are needed: a stored name while disconnected gives null, and so does
            // a connected status with no name yet.
            if (status == LoginStatus.CONNECTED && name != null) {
                // An absent or false flag gives true, so the terms still show; only a stored true
                // hides them.
                User(name = name, showTermsOfService = preferences[KEY_HAS_ACCEPTED_TERMS_OF_SERVICE] != true)
            } else {
                null
            }
        }.distinctUntilChanged()

    /**
     * Maps after the distinct check on User, so a change only in showTermsOfService emits the same
     * name again.
     */
    override fun observeUserName(): Flow<String?> = observeUser().map { it?.name }

    // Defaults are the ones SettingsApi gives the code that acts on each setting.
    override fun observeMissingLocationEnabled(): Flow<Boolean> = observe(KEY_MISSING_LOCATION, true)
    override suspend fun updateMissingLocation(enabled: Boolean) = update(KEY_MISSING_LOCATION, enabled)

    override fun observeLowBrightnessEnabled(): Flow<Boolean> = observe(KEY_LOW_BRIGHTNESS, true)
    override suspend fun updateLowBrightness(enabled: Boolean) = update(KEY_LOW_BRIGHTNESS, enabled)

    override fun observeSendOnlyWifiEnabled(): Flow<Boolean> = observe(KEY_SEND_ONLY_WIFI, false)
    override suspend fun updateSendOnlyWifi(enabled: Boolean) = update(KEY_SEND_ONLY_WIFI, enabled)

    override fun observeRemovePhotosAfterPublishedEnabled(): Flow<Boolean> =
        observe(KEY_REMOVE_PHOTOS_AFTER_PUBLISHED, false)
    override suspend fun updateRemovePhotosAfterPublished(enabled: Boolean) =
        update(KEY_REMOVE_PHOTOS_AFTER_PUBLISHED, enabled)

    override fun observeKeepCameraZoomEnabled(): Flow<Boolean> = observe(KEY_KEEP_CAMERA_ZOOM, false)
    override suspend fun updateKeepCameraZoom(enabled: Boolean) = update(KEY_KEEP_CAMERA_ZOOM, enabled)

    override fun observeShowAccuracyEnabled(): Flow<Boolean> = observe(KEY_SHOW_ACCURACY, false)
    override suspend fun updateShowAccuracy(enabled: Boolean) = update(KEY_SHOW_ACCURACY, enabled)

    /** Not applicable while the device has no SD card, whatever is stored. */
    override fun observePreferSdCardStorage(): Flow<PreferSdCardStorage> =
        settingsDataStore.preferSdCardStorageFlow.map {
            // The emitted stored value is ignored and only triggers a new read from settingsApi.
            // The result is recomputed only when preferSdCardStorageFlow emits.
            when (settingsApi.getPreferSdCardStorage()) {
                PreferSdCardStorageDso.YES -> PreferSdCardStorage.YES
                PreferSdCardStorageDso.NO -> PreferSdCardStorage.NO
                PreferSdCardStorageDso.NOT_APPLICABLE -> PreferSdCardStorage.NOT_APPLICABLE
            }
        }.distinctUntilChanged()

    /**
     * Takes a Boolean, so NOT_APPLICABLE can never be stored and only appears when reading.
     */
    override suspend fun updatePreferSdCardStorage(enabled: Boolean) = update(KEY_PREFER_SD_CARD_STORAGE, enabled)

    /** Stored as the hand mode: right hand is left-to-right, left hand right-to-left. */
    override fun observeLayoutDirection(): Flow<LayoutDirection> =
        settingsDataStore.dataStore.data.map { preferences ->
            when (preferences[KEY_HAND_MODE]?.let { HandModeDso.valueOf(it) } ?: HandModeDso.RIGHT_HAND) {
                // A missing key falls back to RIGHT_HAND, so a fresh install reads LTR. valueOf
                // throws IllegalArgumentException on a stored name that matches no HandModeDso
                // constant, which fails the flow.
                HandModeDso.RIGHT_HAND -> LayoutDirection.LTR
                HandModeDso.LEFT_HAND -> LayoutDirection.RTL
            }
        }.distinctUntilChanged()

    override suspend fun updateLayoutDirection(layoutDirection: LayoutDirection) {
        // Inverse of the read mapping, so LTR is stored as RIGHT_HAND and read back as LTR.
        val handMode = when (layoutDirection) {
            LayoutDirection.LTR -> HandModeDso.RIGHT_HAND
            LayoutDirection.RTL -> HandModeDso.LEFT_HAND
        }
        // Stores the enum name, which is the form valueOf expects when reading.
        settingsDataStore.dataStore.edit { it[KEY_HAND_MODE] = handMode.name }
    }

    /**
     * Every edit to any key in the same DataStore emits new preferences. distinctUntilChanged
     * stops those unrelated edits from re-emitting an unchanged flag. Example: toggling
     * KEY_SHOW_ACCURACY does not re-emit KEY_SEND_ONLY_WIFI.
     */
    private fun observe(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        settingsDataStore.dataStore.data.map { it[key] ?: default }.distinctUntilChanged()

    /**
     * edit suspends until the change is written, and the observe flows then emit the new value.
     */
    private suspend fun update(key: Preferences.Key<Boolean>, enabled: Boolean) {
        settingsDataStore.dataStore.edit { it[key] = enabled }
    }
}
