/*
 * Binds each web service interface to its implementation as a Koin singleton;
 * get<ClientProvider>() runs when a service is first requested, not when the module is loaded.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.di

import com.pelvitia.panoramax.baba.api.ClientProvider
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.AccountWebService
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.AccountWebServiceImpl
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.MetaCatalogGeoVisioCollectionWebServiceImpl
import com.pelvitia.panoramax.baba.lib.remote.impl.webservice.UserInstanceGeoVisioCollectionWebServiceImpl
import org.koin.dsl.module

/**
 * The web services: the user's instance ones share the user-instance client, the meta catalog has
 * its own.
 */
val webServiceModule = module {
    single<UserInstanceGeoVisioCollectionWebService> {
        // The service keeps the provider, not a client, and calls it on every request, so one
        // singleton serves however many calls follow.
        UserInstanceGeoVisioCollectionWebServiceImpl(get<ClientProvider>().userInstanceClientProvider)
    }
    single<MetaCatalogGeoVisioCollectionWebService> {
        // The meta-catalog implementation takes an HttpClientProvider and invokes it per call in
        // the same way.
        MetaCatalogGeoVisioCollectionWebServiceImpl(get<ClientProvider>().metaCatalogProvider)
    }
    single<AccountWebService> { AccountWebServiceImpl(get<ClientProvider>().userInstanceClientProvider) }
}

/**
 * The Koin modules of the remote layer.
 */
val remoteModules = listOf(webServiceModule)
