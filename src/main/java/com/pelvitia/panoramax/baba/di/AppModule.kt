package com.pelvitia.panoramax.baba.di

import org.koin.dsl.module

/**
 * The app's shell (managers, main view model) and its features.
 */
val appModule = module {
    includes(
        managerModule,
    )
}
