package com.pelvitia.panoramax.baba.feature.camera.di

import org.koin.core.module.Module

/**
 * The camera feature's own modules, loaded with di/CameraModule's cameraModule.
 */
val cameraModules: List<Module> = listOf(useCaseModule, viewModelModule)
