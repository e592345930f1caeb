/*
 * Registers four camera crop and zoom use cases as Koin singletons, each wrapping the camera
 * repository.
 */
package com.pelvitia.panoramax.baba.feature.camera.di

import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.GetCameraZoomRatioUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObservePhotoCropModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetCameraZoomRatioUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetPhotoCropModeUseCase
import org.koin.dsl.module

/**
 * The camera's use cases that di/CameraModule does not define; the repository comes from there.
 */
val useCaseModule = module {
    // Each get() resolves the CameraRepository defined elsewhere, and Koin fails when a use case
    // is first requested if that definition is missing. Because these are singletons, every
    // consumer shares one instance.
    single<ObservePhotoCropModeUseCase> { ObservePhotoCropModeUseCase(get()) }
    single<SetPhotoCropModeUseCase> { SetPhotoCropModeUseCase(get()) }
    single<GetCameraZoomRatioUseCase> { GetCameraZoomRatioUseCase(get()) }
    single<SetCameraZoomRatioUseCase> { SetCameraZoomRatioUseCase(get()) }
}
