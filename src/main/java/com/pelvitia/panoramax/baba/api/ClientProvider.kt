package com.pelvitia.panoramax.baba.api

import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity
import com.pelvitia.panoramax.baba.lib.remote.impl.client.HttpClientProvider

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hands out HttpClient instances through HttpClientProvider objects: one for the user's instance
 * and one for the meta catalog.
 */
class ClientProvider(
    private val loginApi: LoginApi,
    private val httpClientEngine: HttpClientEngine,
    dispatcher: CoroutineDispatcher,
) {
    private var userInstanceClient: HttpClient? = null
    /**
     * Built once at construction and shared by every caller. It sends no token and ignores a 401,
     * unlike the user instance client.
     */
    private val metaCatalogClient =
        createClient(serverUrl("META_CATALOG", "https://api.panoramax.xyz/"), { null }, {}, httpClientEngine)

    // Falls back to the OSM France instance while no user instance client is set
    val userInstanceClientProvider = object : HttpClientProvider {
        override fun invoke(): HttpClient =
            userInstanceClient ?: createUserInstanceClient(InstanceEntity.OSM_FR.url)
    }

    val metaCatalogProvider = object : HttpClientProvider {
        override fun invoke(): HttpClient = metaCatalogClient
    }

    init {
        CoroutineScope(dispatcher).launch {
            loginApi.observeInstanceBaseUrl().collect { userInstanceClient = createUserInstanceClient(it) }
        }
    }

    /**
     * User instance clients receive loginApi getToken and clear as their two callbacks.
     */
    private fun createUserInstanceClient(baseUrl: String): HttpClient = createClient(
        baseUrl,
        loginApi::getToken,
        loginApi::clear,
        httpClientEngine,
    )

    fun provider(): HttpClient = userInstanceClientProvider()
}
