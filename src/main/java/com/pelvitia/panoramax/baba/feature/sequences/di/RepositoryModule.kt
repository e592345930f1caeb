/*
 * Koin module that registers one shared SequencesRepositoryImpl, built by constructor injection
 * and returned wherever SequencesRepository is requested.
 */
package com.pelvitia.panoramax.baba.feature.sequences.di

import com.pelvitia.panoramax.baba.feature.sequences.data.repository.SequencesRepositoryImpl
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val repositoryModule = module {
    singleOf(::SequencesRepositoryImpl) { bind<SequencesRepository>() }
}
