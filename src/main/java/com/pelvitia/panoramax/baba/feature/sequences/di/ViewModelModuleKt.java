/*
 * Koin module that provides SequencesViewModel as a factory in the root scope, registered once
 * during class initialization.
 */
package com.pelvitia.panoramax.baba.feature.sequences.di;

import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesViewModel;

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
        // The lambda, chosen by a fixed argument, builds the view model whenever Koin resolves it.
        UseCaseModuleKt$$ExternalSyntheticLambda1 lambda = new UseCaseModuleKt$$ExternalSyntheticLambda1(26);
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // The Factory kind yields a new instance on each request rather than a shared one.
        Kind kind = Kind.Factory;
        // With no qualifier, the definition is found by type alone.
        StringQualifier stringQualifier = null;
        BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SequencesViewModel.class), stringQualifier, lambda, kind);
        // Indexing under the primary type lets lookups for SequencesViewModel reach this factory.
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
        viewModelModule = module;
    }
}
