/*
 * Registers the sequences use cases as Koin singletons and SequencesViewModel as a ViewModel
 * definition; Koin fills each constructor's parameters from the graph when an instance is first
 * requested.
 */
package com.pelvitia.panoramax.baba.feature.sequences.di

import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CanSendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.CreateSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.DeleteSequenceUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.domain.usecase.SendSequencesUseCase
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val useCaseModule = module {

    singleOf(::ObserveSequencesUseCase)

    singleOf(::SendSequencesUseCase)

    singleOf(::CanSendSequencesUseCase)

    singleOf(::CreateSequenceUseCase)
    singleOf(::DeleteSequenceUseCase)
    // viewModelOf gives each ViewModel owner its own SequencesViewModel instead of one app-wide
    // object.
    viewModelOf(::SequencesViewModel)
}
