/*
 * Provides one MapRepositoryImpl for the whole app, built from five API dependencies that Koin
 * resolves by type. The named arguments keep each dependency matched to the right parameter.
 */
package com.pelvitia.panoramax.baba.feature.map.di

import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.feature.map.repository.MapRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule: Module = module {
    single<MapRepository> {
        MapRepositoryImpl(
            sequenceApi = get(),
            photoApi = get(),
            mapSettingsApi = get(),
            accountApi = get(),
            loginApi = get(),
        )
    }
}
