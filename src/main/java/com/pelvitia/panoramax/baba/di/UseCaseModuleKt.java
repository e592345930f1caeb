/*
 * Builds useCaseModule with one root-scope singleton for ObserveHandModeUseCase, created by the
 * definition block when first resolved and reused afterwards.
 */
package com.pelvitia.panoramax.baba.di;

import com.pelvitia.panoramax.baba.domain.usecase.ObserveHandModeUseCase;

import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class UseCaseModuleKt {
    public static final Module useCaseModule;

    static {
        Module module = new Module();
        ManagerModuleKt$$ExternalSyntheticLambda1 definitionBlock = new ManagerModuleKt$$ExternalSyntheticLambda1(7);
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        Kind kind = Kind.Singleton;
        // The null qualifier means the use case is resolved by its class alone, with no name to
        // tell it apart.
        BeanDefinition definition = new BeanDefinition(rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(ObserveHandModeUseCase.class), null, definitionBlock, kind);
        // SingleInstanceFactory keeps one instance, and indexPrimaryType registers it under the
        // ObserveHandModeUseCase class so that lookups by that type find it.
        module.indexPrimaryType(new SingleInstanceFactory(definition));
        useCaseModule = module;
    }
}
