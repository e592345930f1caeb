/*
 * At class initialization, a lambda constructed with argument 3 fills in a fresh Koin Module,
 * which is then published as viewModelModule.
 */
package com.pelvitia.panoramax.baba.feature.settings.di;

import com.ujizin.camposer.state.CamSelector$$ExternalSyntheticLambda1;

import org.koin.core.module.Module;

public abstract class ViewModelModuleKt {
    public static final Module viewModelModule;

    static {
        final CamSelector$$ExternalSyntheticLambda1 lambda = new CamSelector$$ExternalSyntheticLambda1(3);
        final Module module = new Module();
        lambda.invoke(module);
        viewModelModule = module;
    }
}
