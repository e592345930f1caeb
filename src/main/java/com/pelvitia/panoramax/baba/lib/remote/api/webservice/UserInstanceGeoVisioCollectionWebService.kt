/*
 * Covers the user's upload sets and collections on the user's instance, each call returning a
 * Result; the reads of a collection and its items match the meta catalog's calls.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisoUploadSetPhotoInputDto

/**
 * Calls on the user's own instance: upload sets, the user's collections and their items.
 */
interface UserInstanceGeoVisioCollectionWebService {
    suspend fun getUploadSets(): Result<GeoVisioUploadSetsDto>

    suspend fun createUploadSet(body: GeoVisioUploadSetInputDto?): Result<GeoVisioUploadSetDto>

    suspend fun completeUploadSet(uploadSetId: String): Result<GeoVisioUploadSetDto>

    /**
     * body supplies the target upload set and the photo's position, which names the uploaded file;
     * in the implementation a Conflict answer counts as success.
     */
    suspend fun uploadPhoto(file: ByteArray, body: GeoVisoUploadSetPhotoInputDto): Result<Unit>

    /**
     * userId and limit only build the first-page request; a non-null url is used as given.
     */
    suspend fun getCatalogPaging(userId: String, limit: Int, url: String?): Result<GeoVisioCollectionsDto>

    suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto>

    suspend fun getCollectionItem(collectionId: String, itemId: String): Result<GeoVisioFeatureDto>

    /**
     * As with the catalog, nextUrl replaces the first-page request.
     */
    suspend fun getCollectionItemsPaging(collectionId: String, limit: Int, nextUrl: String?): Result<GeoVisioCollectionItemDto>

    /**
     * Deletes the collection on the server.
     */
    suspend fun deleteCollection(collectionId: String): Result<Unit>
}
