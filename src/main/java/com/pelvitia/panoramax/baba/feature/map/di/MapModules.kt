package com.pelvitia.panoramax.baba.feature.map.di

import org.koin.core.module.Module

/**
 * The map feature: its repository, then its use cases and view model.
 */
val mapModules: List<Module> = listOf(repositoryModule, useCaseModule)
