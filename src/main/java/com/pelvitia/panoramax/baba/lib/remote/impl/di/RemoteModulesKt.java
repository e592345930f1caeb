/*
 * Exposes a one-element list holding the web-service Koin module, built once when this class
 * loads.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.di;

import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;

public abstract class RemoteModulesKt {
    public static final List remoteModules = CollectionsKt__IteratorsJVMKt.listOf(WebServiceModuleKt.webServiceModule);
}
