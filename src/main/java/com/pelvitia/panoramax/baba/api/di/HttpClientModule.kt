/*
 * A Koin module that registers the platform HTTP engine and a ClientProvider created eagerly from
 * injected dependencies on the IO dispatcher. It also binds the provider's client function and its
 * userInstanceClientProvider.
 */
package com.pelvitia.panoramax.baba.api.di

import com.pelvitia.panoramax.baba.api.ClientProvider
import com.pelvitia.panoramax.baba.api.UserInstanceClientProvider
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val httpClientModule = module {
    injectHttpClientEngine()
    single(createdAtStart = true) {
        ClientProvider(get(), get(), Dispatchers.IO)
    }
    single<() -> HttpClient> {
        // Binds a callable rather than a client, so each call goes through provider.
        get<ClientProvider>()::provider
    }
    single<UserInstanceClientProvider> { get<ClientProvider>().userInstanceClientProvider }
}
