/*
 * Wraps the collection HTTP endpoints (create, photo upload, paged listing, item listing and
 * single fetch) in suspend calls that return Result. Each call takes its client from the provider,
 * builds the request in a Ktor block and decodes the body into the expected DTO. Any Throwable
 * raised while sending or decoding becomes Result.failure, so callers inspect the Result rather
 * than catching.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionPhotoInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.GeoVisioCollectionWebService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.content.PartData

/**
 * Calls the provider again on every request instead of keeping a client in a field.
 */
class GeoVisionCollectionWebServiceImpl(
    private val httpClientProvider: () -> HttpClient
) : GeoVisioCollectionWebService {
    override suspend fun createCollection(collectionInputDto: GeoVisioCollectionInputDto): Result<GeoVisioCollectionDto> {
        return try {
            val response = httpClientProvider.invoke().post {
                this.url("/api/collections")
                contentType(ContentType.Application.Json)
                setBody(collectionInputDto)
            }
            // The body type comes from the declared return type, so a response that does not fit
            // GeoVisioCollectionDto fails here and turns into a failure.
            Result.success(response.body())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun uploadPhoto(
        bytes: ByteArray,
        photoInputDto: GeoVisioCollectionPhotoInputDto
    ): Result<Unit> {
        return try {
            // Sends the position and the image bytes as one multipart form to the target
            // collection's items path.
            val response = httpClientProvider.invoke().submitFormWithBinaryData(
                formData = createPhotoFormData(photoInputDto.position, bytes)
            ) {
                this.url("/api/collections/${photoInputDto.collectionId}/items")
            }
            // Reads the body as Unit so that errors raised while receiving the response happen
            // inside the try.
            response.body<Unit>()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getCatalogPaging(
        userId: String?,
        limit: Int,
        url: String?
    ): Result<GeoVisioCollectionsDto> {
        return try {
            val response = httpClientProvider.invoke().get {
                // A non-null url is used unchanged, for example a next-page link; otherwise userId
                // "u1" with limit 50 gives "api/users/u1/collection?limit=50".
                val completeUrl = url ?: "api/users/$userId/collection?limit=$limit"
                this.url(completeUrl)
                contentType(ContentType.Application.Json)
            }
            Result.success(response.body())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getCollectionItems(collectionId: String): Result<GeoVisioCollectionItemDto> {
        return try {
            val response = httpClientProvider.invoke().get {
                this.url("api/collections/$collectionId/items")
                contentType(ContentType.Application.Json)
            }
            Result.success(response.body())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

     override suspend fun getCollection(collectionId: String):  Result<GeoVisioCollectionDto> {
         return try {
             val response = httpClientProvider.invoke().get {
                 this.url("api/collections/$collectionId")
                 contentType(ContentType.Application.Json)
             }
             Result.success(response.body())
         } catch (e: Throwable) {
             Result.failure(e)
         }
     }

    /**
     * Builds a numeric position field and a JPEG part whose file name follows the position, so
     * position 3 gives "picture_3.jpg".
     */
    private fun createPhotoFormData(position: Int, bytes: ByteArray): List<PartData> {
        return formData {
            append("position", position)
            append("picture", bytes, Headers.build {
                append(HttpHeaders.ContentType, "image/jpg")
                append(HttpHeaders.ContentDisposition, "filename=\"picture_$position.jpg\"")
            })
        }
    }

}
