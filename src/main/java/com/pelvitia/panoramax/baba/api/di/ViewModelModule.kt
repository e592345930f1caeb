/*
 * Registers BrowserTabViewModel with Koin, injecting the SavedStateHandle Koin resolves for each
 * view model instance.
 */
package com.pelvitia.panoramax.baba.api.di

import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { BrowserTabViewModel(savedStateHandle = get()) }
}
