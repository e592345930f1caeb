/*
 * Gives every Context one shared Preferences DataStore, stored under the name camera.preferences
 * and created lazily by the delegate.
 */
package com.pelvitia.panoramax.baba.feature.camera.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "camera.preferences")
