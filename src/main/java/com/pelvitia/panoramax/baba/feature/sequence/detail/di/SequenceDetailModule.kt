/*
 * Registers the sequence detail's dependencies in a Koin module: the repository implementation,
 * the use cases, and the view model. Koin fills each constructor from these definitions, so the
 * use cases receive the repository through its interface and the view model gets whatever its
 * constructor asks for.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.di

import com.pelvitia.panoramax.baba.feature.sequence.detail.data.repository.SequenceDetailRepositoryImpl
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.AddPhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeletePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObservePhotosUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.ObserveSequenceDetailUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SendSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoDirectionUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdatePhotoLocationUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.UpdateSequenceNameUseCase
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The sequence detail: its repository, use cases and view model (built with its SavedStateHandle).
 */
val sequenceDetailModule = module {
    // bind also registers the implementation under SequenceDetailRepository, the type the use
    // cases request; without it, those requests would not resolve. singleOf keeps one instance per
    // container.
    singleOf(::SequenceDetailRepositoryImpl) { bind<SequenceDetailRepository>() }
    singleOf(::ObserveSequenceDetailUseCase)
    singleOf(::ObservePhotosUseCase)
    singleOf(::UpdatePhotoLocationUseCase)
    singleOf(::UpdatePhotoDirectionUseCase)
    singleOf(::DeletePhotosUseCase)
    singleOf(::DeleteSequenceUseCase)
    singleOf(::SendSequenceUseCase)
    singleOf(::ObserveMapStyleUseCase)
    singleOf(::SetMapStyleUseCase)
    singleOf(::AddPhotosUseCase)
    singleOf(::UpdateSequenceNameUseCase)
    // viewModelOf creates a view model for each owner rather than one shared instance, unlike the
    // singleOf entries above.
    viewModelOf(::SequenceDetailViewModel)
}
