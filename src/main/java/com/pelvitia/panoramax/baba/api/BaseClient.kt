/*
 * Builds a Ktor HTTP client on a given engine, with caching, a socket timeout, a base URL for
 * requests and lenient JSON decoding. Once the client is configured, a send interceptor calls the
 * token provider on every request. When it gets a token, it swaps any existing Authorization
 * header for a bearer token. Responses with status 401 run the unauthorized callback.
 */
package com.pelvitia.panoramax.baba.api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.request.bearerAuth
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

private const val SOCKET_TIMEOUT_MILLIS: Long = 30000

fun createClient(
    url: String,
    tokenProvider: suspend () -> String?,
    onUnauthorized: suspend () -> Unit,
    httpClientEngine: HttpClientEngine
): HttpClient {
    val httpClient = HttpClient(httpClientEngine) {
        install(HttpCache)
        install(HttpTimeout) {
            socketTimeoutMillis = SOCKET_TIMEOUT_MILLIS
        }
        HttpResponseValidator {
            validateResponse {
                // The validator raises nothing itself, so the 401 response still reaches the
                // caller after the callback.
                if (it.status == HttpStatusCode.Unauthorized) {
                    onUnauthorized()
                }
            }
        }
        defaultRequest {
            url(urlString = url)
        }
        installContentNegotiation()
    }
    // plugin(HttpSend) looks up an installed plugin instance, so the interceptor is added to the
    // finished client.
    httpClient.addTokenInterceptor(tokenProvider)


    return httpClient
}

private fun HttpClient.addTokenInterceptor(tokenProvider: suspend () -> String?) {
    plugin(HttpSend).intercept { request ->
        val token = tokenProvider()
        if (token != null) {
            // Removing the header first keeps a request that already had one from carrying two
            // Authorization headers.
            request.headers.remove(HttpHeaders.Authorization)
            request.bearerAuth(token)
        }
        execute(request)
    }
}

fun HttpClientConfig<*>.installContentNegotiation() {
    install(ContentNegotiation) {
        // Response fields with no matching property are skipped instead of failing decoding.
        json(Json { ignoreUnknownKeys = true })
    }
}
