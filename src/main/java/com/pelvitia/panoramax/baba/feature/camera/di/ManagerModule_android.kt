/*
 * Android actual for the battery binding: registers one shared BatteryManagerImpl under the app's
 * BatteryManager interface.
 */
package com.pelvitia.panoramax.baba.feature.camera.di

import com.pelvitia.panoramax.baba.feature.camera.data.manager.BatteryManager
import com.pelvitia.panoramax.baba.feature.camera.data.manager.BatteryManagerImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Resolution fails if no android.os.BatteryManager is registered in the Koin graph.
 */
actual fun Module.injectBatteryManager(): KoinDefinition<out BatteryManager> =
    single { BatteryManagerImpl(get<android.os.BatteryManager>()) } bind BatteryManager::class
