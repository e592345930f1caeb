/*
 * Koin module that registers each preferences wrapper as a single, so every injection shares one
 * wrapper over its DataStore file.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.di

import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.AccountDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.MapSettingsDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.SettingsDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One wrapper per preferences file; the files themselves are the process-wide delegates of
 * DataStoreModule.android.kt.
 */
val dataStoreModule = module {
    single { AccountDataStore(androidContext().accountDataStore) }
    single { SettingsDataStore(androidContext().settingsDataStore) }
    single { MapSettingsDataStore(androidContext().mapSettingsDataStore) }
}
