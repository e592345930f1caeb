/*
 * Holds the Preferences DataStore that backs map settings, exposing it unchanged.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class MapSettingsDataStore(
    val dataStore: DataStore<Preferences>,
)
