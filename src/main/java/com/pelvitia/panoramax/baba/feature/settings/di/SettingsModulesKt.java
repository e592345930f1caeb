package com.pelvitia.panoramax.baba.feature.settings.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import org.koin.core.module.Module;

public abstract class SettingsModulesKt {
    public static final List<Module> settingsModules;

    static {
        // Reading this list initializes all three module classes first, in repository, use-case,
        // view-model order.
        settingsModules = (List) CollectionsKt__IteratorsJVMKt.listOf(new Module[] { RepositoryModuleKt.repositoryModule, UseCaseModuleKt.useCaseModule, ViewModelModuleKt.viewModelModule });
    }
}
