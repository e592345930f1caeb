/*
 * Gives each Context access to one shared preferences DataStore, stored under the name
 * login.preferences.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps a single instance per process, so no other DataStore may use this file name.
 */
internal val Context.dataStore: DataStore<Preferences>
    by preferencesDataStore(
        name = "login.preferences",
    )
