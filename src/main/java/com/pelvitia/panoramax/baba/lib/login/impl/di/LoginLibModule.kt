/*
 * Koin module that wires the login library as singletons.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.di

import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.impl.api.LoginApiImpl
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.LoginDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * lib/login's definitions: the login DataStore (named, beside the other DataStores), its holder and
 * the LoginApi.
 */
val loginLibModule = module {
    // The qualifier keeps this DataStore apart from others of the same type, so the lookup below
    // must use the same name.
    single(named("LoginDataStore")) { androidContext().dataStore }
    single { LoginDataStore(get(named("LoginDataStore"))) }
    // Bound as LoginApi, so consumers ask for the interface, not LoginApiImpl.
    single<LoginApi> { LoginApiImpl(get()) }
}
