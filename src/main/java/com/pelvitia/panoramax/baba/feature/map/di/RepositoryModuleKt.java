/*
 * Builds the repository Koin module once, when the class is initialized, by handing an empty
 * Module to a shared lambda and publishing the filled module in the static field.
 */
package com.pelvitia.panoramax.baba.feature.map.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {
    public static final Module repositoryModule;

    static {
        // The shared lambda fills the module with the repository definitions
        BaseClientKt$$ExternalSyntheticLambda5 lambda = new BaseClientKt$$ExternalSyntheticLambda5(15);
        Module module = new Module();
        lambda.invoke(module);
        repositoryModule = module;
    }
}
