package com.pelvitia.panoramax.baba.feature.sequences.di

/**
 * The sequences modules, loaded together as one list.
 */
val sequencesModules = listOf(repositoryModule, useCaseModule)
