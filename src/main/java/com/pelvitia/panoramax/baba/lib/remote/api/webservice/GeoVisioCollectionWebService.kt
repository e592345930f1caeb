/*
 * Declares the suspend calls for reading, listing, creating and uploading to GeoVisio collections.
 * Each call reports success or failure through a Result.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionPhotoInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto

/**
 * Contract for the GeoVisio collection API.
 */
interface GeoVisioCollectionWebService {

    suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto>

    /**
     * The caller passes a page size and may pass a null user id or a null url.
     */
    suspend fun getCatalogPaging(userId: String?, limit: Int, url: String?): Result<GeoVisioCollectionsDto>

    suspend fun getCollectionItems(collectionId: String): Result<GeoVisioCollectionItemDto>

    suspend fun createCollection(collectionInputDto: GeoVisioCollectionInputDto): Result<GeoVisioCollectionDto>

    suspend fun uploadPhoto(bytes: ByteArray, photoInputDto: GeoVisioCollectionPhotoInputDto): Result<Unit>
}
