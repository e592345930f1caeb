/*
 * Declares the login view models with Koin's viewModel DSL, so they follow the view model
 * lifecycle. Their constructor arguments are resolved by type when a view model is created.
 */
package com.pelvitia.panoramax.baba.feature.login.di

import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionViewModel
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * A new view model per screen entry.
 */
@JvmField
val viewModelModule = module {
    viewModel { LoginViewModel(get(), get(), get()) }
    viewModel { InstanceSelectionViewModel(get(), get()) }
}
