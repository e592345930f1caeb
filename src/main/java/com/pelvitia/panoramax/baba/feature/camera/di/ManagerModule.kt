/*
 * Koin module for camera managers; its battery binding comes from a platform-specific actual
 * function.
 */
package com.pelvitia.panoramax.baba.feature.camera.di

import org.koin.dsl.module

val managerModule = module {
    injectBatteryManager()
}
