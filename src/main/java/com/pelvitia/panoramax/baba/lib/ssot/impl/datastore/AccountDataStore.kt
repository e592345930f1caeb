package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

/**
 * The injected store must be the only DataStore instance for its file in the process, as DataStore
 * fails when two instances share one file.
 */
internal class AccountDataStore(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Default Json settings reject unknown keys, so decoding text with extra fields throws.
     */
    private val json = Json.Default
}
