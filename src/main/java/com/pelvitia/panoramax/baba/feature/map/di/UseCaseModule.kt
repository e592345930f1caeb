/*
 * Registers with Koin the map feature's use cases and its screen view model. Each use case is
 * built from one repository resolved by get(), and the view model is assembled from those use
 * cases.
 */
package com.pelvitia.panoramax.baba.feature.map.di

import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Each single is created once per Koin container, on first request, and then shared, so every
 * MapViewModel gets the same use case objects. Each bare get() resolves by the constructor
 * parameter's type.
 */
val useCaseModule: Module = module {

    single {
        ObserveSequencesUseCase(get())
    }

    single {
        ObserveMapStyleUseCase(get())
    }
    single {
        SetMapStyleUseCase(get())
    }

    single {
        ObserveUserIdUseCase(get())
    }
    single {
        ObserveUserInstanceUrlUseCase(get())
    }

    single {
        // The named argument only labels the parameter; Koin still resolves the value by its
        // MapRepository type.
        GetPhotoUseCase(mapRepository = get())
    }

    single {
        SetLayersPanoramaxVisibleUseCase(get())
    }
    single {
        ObserveLayersPanoramaxVisibleUseCase(get())
    }

    // viewModel ties each instance to its ViewModel owner rather than to the container. Because
    // the arguments are named, their order here does not have to follow the constructor's.
    viewModel {
        MapViewModel(
            observeSequences = get(),
            getPhoto = get(),
            observeMapStyle = get(),
            observeLayersPanoramaxVisible = get(),
            observeUserId = get(),
            observeUserInstanceUrl = get(),
            setMapStyle = get(),
            setLayersPanoramaxVisible = get()
        )
    }

}
