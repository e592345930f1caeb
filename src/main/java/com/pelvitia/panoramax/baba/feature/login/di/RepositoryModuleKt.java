/*
 * Builds the login repository Koin module.
 */
package com.pelvitia.panoramax.baba.feature.login.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {
    public static final Module repositoryModule;

    static {
        Module module = new Module();
        // Fills the empty module with its definitions by applying a callback to it before the
        // module is published in the static field.
        new BaseClientKt$$ExternalSyntheticLambda5(13).invoke(module);
        repositoryModule = module;
    }
}
