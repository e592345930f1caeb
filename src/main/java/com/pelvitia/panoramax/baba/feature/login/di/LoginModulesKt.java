/*
 * Collects the login feature's repository, use-case and view-model Koin modules into one list so
 * they can be loaded together.
 */
package com.pelvitia.panoramax.baba.feature.login.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LoginModulesKt {
    public static final List loginModules = CollectionsKt.listOf(RepositoryModuleKt.repositoryModule, UseCaseModuleKt.useCaseModule, ViewModelModuleKt.viewModelModule);
}
