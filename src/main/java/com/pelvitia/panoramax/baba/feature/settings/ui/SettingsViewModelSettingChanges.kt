/*
 * Extension setters for the settings toggles. Each one launches a coroutine on the view model's
 * scope that writes one boolean through its matching update use case. Nothing is returned, and no
 * UI state is changed here. The screen sees the new value only through whatever it already
 * observes.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import com.rickclephas.kmp.observableviewmodel.coroutineScope
import kotlinx.coroutines.launch

/**
 * Each setter differs only in the use case it calls.
 */
fun SettingsViewModel.onSendOnlyWifiChange(enable: Boolean) {
    // The write runs in viewModelScope, so this returns before the value is stored, and the write
    // may be cancelled if the view model is cleared first.
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateSendOnlyWifi(enable)
    }
}

/**
 * Every call starts its own coroutine, so two quick toggles run as separate writes. Nothing in
 * this file orders or merges them.
 */
fun SettingsViewModel.onKeepCameraZoomChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateKeepCameraZoom(enable)
    }
}

fun SettingsViewModel.onLowBrightnessChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateLowBrightness(enable)
    }
}

fun SettingsViewModel.onMissingLocationChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateMissingLocation(enable)
    }
}

fun SettingsViewModel.onPreferSdCardStorageChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updatePreferSdCardStorage(enable)
    }
}

fun SettingsViewModel.onRemovePhotosAfterPublishedChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateRemovePhotosAfterPublished(enable)
    }
}

fun SettingsViewModel.onShowAccuracyChange(enable: Boolean) {
    viewModelScope.coroutineScope.launch {
        // Persists the value through the settings data store.
        updateShowAccuracy(enable)
    }
}
