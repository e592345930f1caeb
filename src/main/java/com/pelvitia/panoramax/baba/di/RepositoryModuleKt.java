/*
 * Builds repositoryModule by creating an empty Koin Module and letting a definition block register
 * its entries.
 */
package com.pelvitia.panoramax.baba.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {
    public static final Module repositoryModule;

    static {
        BaseClientKt$$ExternalSyntheticLambda5 repositoryDefinition = new BaseClientKt$$ExternalSyntheticLambda5(8);
        Module module = new Module();
        // The block fills the module before it is assigned, so repositoryModule never holds an
        // empty module.
        repositoryDefinition.invoke(module);
        repositoryModule = module;
    }
}
