package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.lifecycle.viewModelScope

import coil.util.DrawableUtils

import com.pelvitia.panoramax.baba.feature.settings.data.repository.SettingsRepositoryImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl

import io.ktor.client.plugins.`HttpCallValidatorKt$HttpCallValidator$2$1`

import kotlinx.coroutines.launch

/**
 * Each setter differs only in the use case it reads and the last integer passed. These run 1 to 7
 * with no repeats, so a setter copied from another must change both. The casts throw
 * ClassCastException if another repository or API implementation is supplied.
 */
fun SettingsViewModel.onSendOnlyWifiChange(enable: Boolean) {
    // The write runs in viewModelScope, so this returns before the value is stored, and the write
    // may be cancelled if the view model is cleared first.
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateSendOnlyWifi.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 6)
        )
    }
}

fun SettingsViewModel.onKeepCameraZoomChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateKeepCameraZoom.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 1)
        )
    }
}

fun SettingsViewModel.onLowBrightnessChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateLowBrightness.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 2)
        )
    }
}

fun SettingsViewModel.onMissingLocationChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateMissingLocation.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 3)
        )
    }
}

fun SettingsViewModel.onPreferSdCardStorageChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updatePreferSdCardStorage.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 4)
        )
    }
}

fun SettingsViewModel.onRemovePhotosAfterPublishedChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateRemovePhotosAfterPublished.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 5)
        )
    }
}

fun SettingsViewModel.onShowAccuracyChange(enable: Boolean) {
    viewModelScope.launch {
        // Persists the value through the settings data store.
        DrawableUtils.edit(
            ((updateShowAccuracy.settingsRepository as SettingsRepositoryImpl).settingsApi as SettingsApiImpl).dataStore.dataStore,
            `HttpCallValidatorKt$HttpCallValidator$2$1`(enable, null, 7)
        )
    }
}
