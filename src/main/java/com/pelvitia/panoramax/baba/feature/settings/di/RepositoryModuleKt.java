/*
 * Builds one Koin module during class initialization by creating an empty Module and passing it to
 * a lambda, constructed with argument 1, that fills it in.
 */
package com.pelvitia.panoramax.baba.feature.settings.di;

import com.ujizin.camposer.state.CamSelector$$ExternalSyntheticLambda1;

import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {
    public static final Module repositoryModule;

    static {
        final CamSelector$$ExternalSyntheticLambda1 lambda = new CamSelector$$ExternalSyntheticLambda1(1);
        final Module module = new Module();
        lambda.invoke(module);
        repositoryModule = module;
    }
}
