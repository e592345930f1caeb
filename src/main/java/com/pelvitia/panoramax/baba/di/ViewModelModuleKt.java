/*
 * Builds viewModelModule with root-scope factory definitions for MainViewModel and
 * BrowserTabViewModel. Each resolution runs the matching definition block and yields a new
 * instance.
 */
package com.pelvitia.panoramax.baba.di;

import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabViewModel;
import com.pelvitia.panoramax.baba.ui.MainViewModel;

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
        ManagerModuleKt$$ExternalSyntheticLambda1 mainViewModelBlock = new ManagerModuleKt$$ExternalSyntheticLambda1(8);
        StringQualifier rootScopeQualifier = ScopeRegistry.rootScopeQualifier;
        // Both definitions below share this Factory kind and the root scope qualifier.
        Kind kind = Kind.Factory;
        BeanDefinition definition = new BeanDefinition(rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelBlock, kind);
        // FactoryInstanceFactory creates a new object on every resolution, unlike the
        // SingleInstanceFactory used for the use case module.
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
        ManagerModuleKt$$ExternalSyntheticLambda1 browserTabBlock = new ManagerModuleKt$$ExternalSyntheticLambda1(9);
        // As with MainViewModel, a null qualifier means BrowserTabViewModel is resolved by its
        // class alone, and it also gets its own factory, so instances are never shared.
        BeanDefinition browserTabDefinition = new BeanDefinition(rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(BrowserTabViewModel.class), null, browserTabBlock, kind);
        module.indexPrimaryType(new FactoryInstanceFactory(browserTabDefinition));
        viewModelModule = module;
    }
}
