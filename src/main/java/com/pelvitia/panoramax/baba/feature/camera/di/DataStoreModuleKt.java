package com.pelvitia.panoramax.baba.feature.camera.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public abstract class DataStoreModuleKt {

    @NotNull
    public static final Module dataStoreModule;

    static {
        // The shared lambda fills the module with the definitions selected by its index
        final BaseClientKt$$ExternalSyntheticLambda5 moduleDeclaration = new BaseClientKt$$ExternalSyntheticLambda5(9);
        // The module is filled before it is assigned, so anyone reading dataStoreModule gets the
        // populated module, never an empty one.
        final Module module = new Module();
        moduleDeclaration.invoke(module);
        dataStoreModule = module;
    }
}
