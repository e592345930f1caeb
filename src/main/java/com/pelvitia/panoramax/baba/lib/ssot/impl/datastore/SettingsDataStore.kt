package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Only one DataStore instance may use this store's file within a process.
 */
internal class SettingsDataStore(
    private val dataStore: DataStore<Preferences>,
)
