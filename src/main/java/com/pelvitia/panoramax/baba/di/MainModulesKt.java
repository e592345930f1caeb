/*
 * Gathers the four Koin modules into the mainModules list in a fixed order: view models, use
 * cases, repositories, then the HTTP client.
 */
package com.pelvitia.panoramax.baba.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import org.koin.core.module.Module;

public abstract class MainModulesKt {
    public static final List mainModules;

    static {
        mainModules = CollectionsKt__IteratorsJVMKt.listOf(new Module[]{ViewModelModuleKt.viewModelModule, UseCaseModuleKt.useCaseModule, RepositoryModuleKt.repositoryModule, HttpClientModuleKt.httpClientModule});
    }
}
