/*
 * Wraps a Preferences DataStore for account data, holding a default Json instance alongside it,
 * and defines the typed keys under which the user id, user name and terms-of-service acceptance
 * are stored.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.json.Json

internal class AccountDataStore(
    val dataStore: DataStore<Preferences>,
) {
    private val json = Json.Default
}

internal val KEY_USER_ID = stringPreferencesKey("USER_ID")
internal val KEY_USER_NAME = stringPreferencesKey("USER_NAME")
/**
 * Being a boolean key, a read yields true, false, or null when never written.
 */
internal val KEY_HAS_ACCEPTED_TERMS_OF_SERVICE = booleanPreferencesKey("HAS_ACCEPTED_TERMS_OF_SERVICE")
