package com.pelvitia.panoramax.baba.feature.sequences.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import org.koin.core.module.Module;

public abstract class SequencesModulesKt {
    /**
     * Groups the repository, use-case and view-model Koin modules into one list in that order.
     * Reading the field initializes each referenced module class first.
     */
    public static final List sequencesModules = CollectionsKt__IteratorsJVMKt.listOf(new Module[]{RepositoryModuleKt.repositoryModule, UseCaseModuleKt.useCaseModule, ViewModelModuleKt.viewModelModule});
}
