package com.pelvitia.panoramax.baba.feature.camera.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public abstract class UseCaseModuleKt {

    @NotNull
    public static final Module useCaseModule;

    static {
        // The shared lambda fills the module with the definitions selected by its index
        final BaseClientKt$$ExternalSyntheticLambda5 moduleDeclaration = new BaseClientKt$$ExternalSyntheticLambda5(11);
        // The invoke call runs before assignment, so useCaseModule is always complete once its
        // class has initialised.
        final Module module = new Module();
        moduleDeclaration.invoke(module);
        useCaseModule = module;
    }
}
