/*
 * Builds the Koin module that supplies MapViewModel. It holds one definition in the root scope
 * with no extra qualifier, keyed by MapViewModel's Kotlin class, and a lambda that creates the
 * instance.
 */
package com.pelvitia.panoramax.baba.feature.map.di;

import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModel;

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
        UseCaseModuleKt$$ExternalSyntheticLambda1 useCaseModuleKt$$ExternalSyntheticLambda1 = new UseCaseModuleKt$$ExternalSyntheticLambda1(11);
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // Factory kind means each request for MapViewModel runs the lambda again and returns a new
        // instance rather than a shared singleton.
        Kind kind = Kind.Factory;
        // Factory definition for MapViewModel in the root scope
        BeanDefinition definition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(MapViewModel.class), null, useCaseModuleKt$$ExternalSyntheticLambda1, kind);
        // Indexing under the primary type is what lets a lookup by the MapViewModel class find
        // this factory.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        viewModelModule = module;
    }
}
