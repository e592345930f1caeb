package com.pelvitia.panoramax.baba.feature.settings.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class SettingsModulesKt {
    public static final List<Module> settingsModules;

    static {
        // The use-case module holds the repositories, use cases and view models of the settings.
        settingsModules = CollectionsKt.listOf(new Module[] { UseCaseModuleKt.getUseCaseModule() });
    }
}
