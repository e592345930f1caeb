/*
 * Registers CameraViewModel with Koin so the camera screen can obtain it.
 */
package com.pelvitia.panoramax.baba.feature.camera.di

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * A new CameraViewModel per ViewModelStoreOwner; each argument is resolved by its type.
 */
val viewModelModule = module {
    // Twenty-one get() calls match the constructor's parameters by position, so adding a parameter
    // needs another get() here.
    viewModel {
        CameraViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
