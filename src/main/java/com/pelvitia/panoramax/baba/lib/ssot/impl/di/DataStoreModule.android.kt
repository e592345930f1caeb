package com.pelvitia.panoramax.baba.lib.ssot.impl.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/* ================ Map Settings ================ */

val Context.mapSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "map.preferences")

/* ================ User Settings ================ */

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings.preferences")

/* ================ Account ================ */

val Context.accountDataStore: DataStore<Preferences> by preferencesDataStore(name = "account.preferences")
