package com.pelvitia.panoramax.baba.feature.login.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

public abstract class LoginModulesKt {
    /**
     * Groups the three login modules so they can be loaded together.
     */
    public static final List loginModules = CollectionsKt__IteratorsJVMKt.listOf(RepositoryModuleKt.repositoryModule, UseCaseModuleKt.useCaseModule, ViewModelModuleKt.viewModelModule);
}
