/*
 * Calls the account endpoints for the current user through the client from httpClientProvider,
 * wrapping each call in runCatching so that thrown errors come back as a failed Result instead of
 * propagating.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.webservice

import com.pelvitia.panoramax.baba.lib.remote.impl.client.HttpClientProvider
import com.pelvitia.panoramax.baba.lib.remote.api.dto.UserDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.AccountWebService
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

internal class AccountWebServiceImpl(private val httpClientProvider: HttpClientProvider) : AccountWebService {

    override suspend fun acceptTermsOfService(): Result<Unit> = runCatching {
        // Sends no body; only the status matters, and success yields Unit.
        val response = httpClientProvider().post("api/users/me/accept_tos") {
            contentType(ContentType.Application.Json)
        }
        // A non-2xx answer is reported as a failure carrying the response body
        if (!response.status.isSuccess()) {
            throw ResponseException(response, response.bodyAsText())
        }
    }

    override suspend fun getUser(): Result<UserDto> = runCatching {
        // No explicit status check here; the JSON body is decoded straight into UserDto.
        httpClientProvider().get("api/users/me") {
            contentType(ContentType.Application.Json)
        }.body<UserDto>()
    }
}
