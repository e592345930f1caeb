/*
 * Builds a Koin module that registers CameraViewModel as a factory in the root scope.
 */
package com.pelvitia.panoramax.baba.feature.camera.di;

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraViewModel;
import com.pelvitia.panoramax.baba.feature.login.di.UseCaseModuleKt$$ExternalSyntheticLambda1;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class ViewModelModuleKt {

    @NotNull
    public static final Module viewModelModule;

    static {
        final Module module = new Module();
        // The shared lambda, chosen by its index, is what constructs each CameraViewModel when one
        // is requested.
        final UseCaseModuleKt$$ExternalSyntheticLambda1 viewModelFactory = new UseCaseModuleKt$$ExternalSyntheticLambda1(5);
        final StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // Kind.Factory with a null qualifier means each resolution of CameraViewModel gets a fresh
        // instance, looked up by type alone.
        final BeanDefinition definition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CameraViewModel.class), null, viewModelFactory, Kind.Factory);
        // Indexing the factory under its primary type is what makes it resolvable; without this
        // step the module stays empty.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        viewModelModule = module;
    }
}
