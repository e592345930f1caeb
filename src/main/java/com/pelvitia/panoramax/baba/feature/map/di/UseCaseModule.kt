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
 * Every get() resolves by type, so a MapRepository definition must be loaded in the same Koin
 * application or resolution fails.
 */
val useCaseModule: Module = module {

    // single builds the use case on first request and then reuses that one instance for the life
    // of the Koin container.
    single {
        ObserveSequencesUseCase(repository = get())
    }

    single {
        ObserveMapStyleUseCase(repository = get())
    }
    single {
        SetMapStyleUseCase(repository = get())
    }

    single {
        ObserveUserIdUseCase(repository = get())
    }
    single {
        ObserveUserInstanceUrlUseCase(repository = get())
    }

    single {
        GetPhotoUseCase(repository = get())
    }

    single {
        SetLayersPanoramaxVisibleUseCase(repository = get())
    }
    single {
        ObserveLayersPanoramaxVisibleUseCase(repository = get())
    }

    // viewModel gives each ViewModelStoreOwner its own MapViewModel, while all of them share the
    // single use cases above.
    viewModel {
        MapViewModel(
            observeSequencesUseCase = get(),
            getPhotoUseCase = get(),
            observeMapStyleUseCase = get(),
            observeLayersPanoramaxVisibleUseCase = get(),
            observeUserIdUseCase = get(),
            observeUserInstanceUrlUseCase = get(),
            setMapStyleUseCase = get(),
            setLayersPanoramaxVisibleUseCase = get()
        )
    }

}
