/*
 * Declares reads of a collection, one of its items and a page of its items, each giving a Result.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto

/**
 * Read-only calls on the meta catalog, which gathers the collections of every instance.
 */
interface MetaCatalogGeoVisioCollectionWebService {
    suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto>

    suspend fun getCollectionItem(collectionId: String, itemId: String): Result<GeoVisioFeatureDto>

    /**
     * In the implementation a non-null nextUrl is fetched as is, and limit applies only to the
     * first page.
     */
    suspend fun getCollectionItemsPaging(collectionId: String, limit: Int, nextUrl: String?): Result<GeoVisioCollectionItemDto>
}
