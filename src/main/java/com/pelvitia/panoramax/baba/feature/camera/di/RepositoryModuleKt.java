package com.pelvitia.panoramax.baba.feature.camera.di;

import com.pelvitia.panoramax.baba.api.BaseClientKt$$ExternalSyntheticLambda5;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public abstract class RepositoryModuleKt {

    @NotNull
    public static final Module repositoryModule;

    static {
        // The shared lambda fills the module with the definitions selected by its index
        final BaseClientKt$$ExternalSyntheticLambda5 moduleDeclaration = new BaseClientKt$$ExternalSyntheticLambda5(10);
        // Populated first and published after, so readers of repositoryModule never observe a
        // module without its definitions.
        final Module module = new Module();
        moduleDeclaration.invoke(module);
        repositoryModule = module;
    }
}
