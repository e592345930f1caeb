/*
 * Gathers the repository, use case and view model Koin modules into one list, so the map feature
 * can be loaded in one step.
 */
package com.pelvitia.panoramax.baba.feature.map.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import org.koin.core.module.Module;

public abstract class MapModulesKt {
    public static final List mapModules = CollectionsKt__IteratorsJVMKt.listOf(new Module[]{RepositoryModuleKt.repositoryModule, UseCaseModuleKt.useCaseModule, ViewModelModuleKt.viewModelModule});
}
