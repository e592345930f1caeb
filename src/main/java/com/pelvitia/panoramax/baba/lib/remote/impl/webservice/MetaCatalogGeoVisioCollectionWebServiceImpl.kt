/*
 * Each call asks the provider for a client, sends a GET to a relative path, and decodes the JSON
 * body into the type named by the Result; runCatching turns every thrown exception into a failed
 * Result.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.remote.impl.client.HttpClientProvider
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The three meta-catalog calls; network, status and decoding errors are all returned inside the
 * Result.
 */
class MetaCatalogGeoVisioCollectionWebServiceImpl(
    private val httpClientProvider: HttpClientProvider,
) : MetaCatalogGeoVisioCollectionWebService {

    override suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto> = runCatching {
        // body() infers its target type from the function's declared return type, here
        // GeoVisioCollectionDto.
        httpClientProvider().get("api/collections/$collectionId") {
            contentType(ContentType.Application.Json)
        }.body()
    }

    override suspend fun getCollectionItem(collectionId: String, itemId: String): Result<GeoVisioFeatureDto> =
        runCatching {
            // The item is looked up under its collection, so both ids are needed.
            httpClientProvider().get("api/collections/$collectionId/items/$itemId") {
                contentType(ContentType.Application.Json)
            }.body()
        }

    /**
     * Example: collectionId "c" and limit 50 without nextUrl request
     * "api/collections/c/items?limit=50"; with a nextUrl, both are ignored.
     */
    override suspend fun getCollectionItemsPaging(
        collectionId: String,
        limit: Int,
        nextUrl: String?,
    ): Result<GeoVisioCollectionItemDto> = runCatching {
        // A given next page link replaces the first page request.
        httpClientProvider().get(nextUrl ?: "api/collections/$collectionId/items?limit=$limit") {
            contentType(ContentType.Application.Json)
        }.body()
    }
}
