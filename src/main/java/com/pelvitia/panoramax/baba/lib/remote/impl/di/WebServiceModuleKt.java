/*
 * Builds the web-service Koin module once, at class load, by running a declaration lambda against
 * a new empty Module.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.di;

import com.ujizin.camposer.state.CamSelector$$ExternalSyntheticLambda1;

import org.koin.core.module.Module;

public abstract class WebServiceModuleKt {
    public static final Module webServiceModule;

    static {
        CamSelector$$ExternalSyntheticLambda1 moduleDeclaration = new CamSelector$$ExternalSyntheticLambda1(14);
        Module module = new Module();
        // The lambda fills the module before it is stored in the field, so readers get a populated
        // module.
        moduleDeclaration.invoke(module);
        webServiceModule = module;
    }
}
