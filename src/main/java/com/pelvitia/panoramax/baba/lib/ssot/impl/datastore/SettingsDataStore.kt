/*
 * Turns one Preferences DataStore into read-only flows, one per setting. Each flow maps the same
 * data stream to its own key, so it emits again whenever any stored preference changes, not only
 * its own.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SettingsDataStore(
    val dataStore: DataStore<Preferences>,
) {
    /**
     * Each flow emits the stored value, null while none is stored.
     */
    val missingLocationFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_MISSING_LOCATION] }
    val keepCameraZoomFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_KEEP_CAMERA_ZOOM] }
    val lowBrightnessFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_LOW_BRIGHTNESS] }
    /**
     * Unlike the others, this flow falls back to false when nothing is stored, so collectors never
     * see null.
     */
    val preferSdCardStorageFlow: Flow<Boolean> = dataStore.data.map { it[KEY_PREFER_SD_CARD_STORAGE] ?: false }
    val removePhotosAfterPublishedFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_REMOVE_PHOTOS_AFTER_PUBLISHED] }
    val sendOnlyWifiFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_SEND_ONLY_WIFI] }
    val showAccuracyFlow: Flow<Boolean?> = dataStore.data.map { it[KEY_SHOW_ACCURACY] }
}
