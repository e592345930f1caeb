/*
 * Builds a Koin module with factory definitions for the login and instance selection view models
 * in the root scope, so each injection creates a fresh view model.
 */
package com.pelvitia.panoramax.baba.feature.login.di;

import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionViewModel;
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginViewModel;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class ViewModelModuleKt {
    public static final Module viewModelModule;

    static {
        Module module = new Module();
        // Factory callback that Koin runs to build a LoginViewModel when that type is resolved.
        UseCaseModuleKt$$ExternalSyntheticLambda1 loginViewModelFactory = new UseCaseModuleKt$$ExternalSyntheticLambda1(23);
        // The root-scope qualifier makes both definitions resolvable from the global scope.
        StringQualifier stringQualifier = ScopeRegistry.rootScopeQualifier;
        // Factory kind caches no instance, so a new one is built for every request.
        Kind kind = Kind.Factory;
        // A null qualifier means lookup uses the class alone.
        BeanDefinition loginDefinition = new BeanDefinition(stringQualifier, 
        Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginViewModelFactory, kind);
        // Indexes the definition under its primary type so it resolves by the LoginViewModel
        // class.
        module.indexPrimaryType(new FactoryInstanceFactory(loginDefinition));
        UseCaseModuleKt$$ExternalSyntheticLambda1 instanceSelectionViewModelFactory = new UseCaseModuleKt$$ExternalSyntheticLambda1(24);

        // Reuses the same scope qualifier and factory kind for the second view model.
        BeanDefinition instanceSelectionDefinition = new BeanDefinition(stringQualifier, 
        Reflection.getOrCreateKotlinClass(InstanceSelectionViewModel.class), null, instanceSelectionViewModelFactory, kind);
        module.indexPrimaryType(new FactoryInstanceFactory(instanceSelectionDefinition));
        viewModelModule = module;
    }
}
