/*
 * Koin module filled once at class initialization by running a shared lambda, chosen by a fixed
 * argument, against a new empty Module.
 */
package com.pelvitia.panoramax.baba.feature.sequences.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {
    public static final Module repositoryModule;

    static {
        BaseClientKt$$ExternalSyntheticLambda5 lambda = new BaseClientKt$$ExternalSyntheticLambda5(28);
        Module module = new Module();
        lambda.invoke(module);
        repositoryModule = module;
    }
}
