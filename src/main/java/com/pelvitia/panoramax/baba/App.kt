/*
 * Starts the application: lowers the Kermit log threshold to Debug, then starts Koin with the
 * Android context, a WorkManager factory backed by Koin, and the core and app modules.
 */
package com.pelvitia.panoramax.baba

import android.app.Application

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before startKoin, so logging during startup is already filtered at Debug.
        Logger.setMinSeverity(Severity.Debug)

        startKoin {
            androidContext(this@App)
            // WorkManager builds the workers through Koin, as they take constructor arguments.
            workManagerFactory()
            modules(
                listOf(
                    com.pelvitia.panoramax.baba.core.di.coreModule,
                    com.pelvitia.panoramax.baba.di.appModule,
                )
            )
        }
    }
}
