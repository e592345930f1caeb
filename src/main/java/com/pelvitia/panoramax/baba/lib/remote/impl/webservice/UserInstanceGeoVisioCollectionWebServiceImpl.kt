/*
 * Implements the user-instance calls with Ktor, each wrapped in runCatching so any exception
 * becomes a failed Result. The reads and the two upload-set posts decode the JSON answer into the
 * declared type. uploadPhoto and deleteCollection decode nothing and check the status themselves,
 * throwing ResponseException with the response text on failure. A photo travels as multipart form
 * data whose single part is the image bytes.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.webservice

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisoUploadSetPhotoInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Each call takes a client from the provider rather than keeping one in the instance.
 */
class UserInstanceGeoVisioCollectionWebServiceImpl(
    private val userInstanceHttpClientProvider: () -> HttpClient
) : UserInstanceGeoVisioCollectionWebService {
    override suspend fun getUploadSets(): Result<GeoVisioUploadSetsDto> = runCatching {
        val client = userInstanceHttpClientProvider()
        client.get {
            // The upload sets listed are the logged-in user's own, the path naming "me" rather
            // than an id.
            url("/api/users/me/upload_sets")
            contentType(ContentType.Application.Json)
        }.body()
    }

    /**
     * A null body is allowed by the signature and handed to setBody unchanged.
     */
    override suspend fun createUploadSet(body: GeoVisioUploadSetInputDto?): Result<GeoVisioUploadSetDto> = runCatching {
        val client = userInstanceHttpClientProvider()
        client.post {
            // Creating posts body as JSON and decodes the server's new upload set, whose id is the
            // one the uploadPhoto and completeUploadSet URLs are built from.
            url("/api/upload_sets")
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    override suspend fun completeUploadSet(uploadSetId: String): Result<GeoVisioUploadSetDto> = runCatching {
        val client = userInstanceHttpClientProvider()
        client.post {
            // Completing posts no body; the answer is decoded as the upload set in its updated
            // state.
            url("/api/upload_sets/$uploadSetId/complete")
            contentType(ContentType.Application.Json)
        }.body()
    }


    override suspend fun uploadPhoto(file: ByteArray, body: GeoVisoUploadSetPhotoInputDto): Result<Unit> = runCatching {
        // The client is fetched inside runCatching, so a provider that throws also ends in a
        // failed Result.
        val client = userInstanceHttpClientProvider()
        // No content type is set here because the multipart body supplies its own, including the
        // boundary.
        val response =  client.post {
            // The response is kept undecoded so that its status can be checked below.
            setBody(
                MultiPartFormDataContent(
                    createPhotoFormData(body.position, file)
                )
            )
            // body.uploadSetId picks the target set, while body.position only names the file part.
            url("/api/upload_sets/${body.uploadSetId}/files")
        }
        // A conflict means the photo is already in the upload set
        if( !response.status.isSuccess() && response.status!= HttpStatusCode.Conflict)
            // Any status outside 2xx, other than Conflict, is thrown here with the response text,
            // and runCatching turns it into a failed Result instead of reaching the caller.
            throw ResponseException(response,response.bodyAsText())
    }



    /**
     * Example: userId "u", limit 20 and no url request "api/users/u/collection?limit=20".
     */
    override suspend fun getCatalogPaging(
        userId: String,
        limit: Int,
        url: String?
    ): Result<GeoVisioCollectionsDto> = runCatching {
        val client = userInstanceHttpClientProvider()
        client.get {
            // A non-null url, such as a next-page link, is used as given; otherwise the first page
            // is requested with the given limit.
            url(url ?: "api/users/$userId/collection?limit=$limit")
            contentType(ContentType.Application.Json)
        }.body()
    }

    /**
     * Same path as the meta catalog's lookup; only the client differs.
     */
    override suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto> = runCatching {
        userInstanceHttpClientProvider().get {
            url("api/collections/$collectionId")
            contentType(ContentType.Application.Json)
        }.body()
    }

    override suspend fun getCollectionItem(collectionId: String, itemId: String): Result<GeoVisioFeatureDto> =
        runCatching {
            userInstanceHttpClientProvider().get {
                url("api/collections/$collectionId/items/$itemId")
                contentType(ContentType.Application.Json)
            }.body()
        }

    /**
     * Example: collectionId "c", limit 50 and no nextUrl request
     * "api/collections/c/items?limit=50".
     */
    override suspend fun getCollectionItemsPaging(
        collectionId: String,
        limit: Int,
        nextUrl: String?,
    ): Result<GeoVisioCollectionItemDto> = runCatching {
        // This mirrors the meta-catalog version, only through the user-instance client.
        userInstanceHttpClientProvider().get {
            // A given next page link replaces the first page request.
            url(nextUrl ?: "api/collections/$collectionId/items?limit=$limit")
            contentType(ContentType.Application.Json)
        }.body()
    }

    /**
     * Nothing is decoded from a successful answer; the Result just carries Unit.
     */
    override suspend fun deleteCollection(collectionId: String): Result<Unit> = runCatching {
        // No content type is set, as the DELETE sends no body.
        val response = userInstanceHttpClientProvider().delete {
            url("api/collections/$collectionId")
        }
        // Unlike uploadPhoto, every non-2xx status fails here, Conflict included.
        if (!response.status.isSuccess()) throw ResponseException(response, response.bodyAsText())
    }


    /**
     * Builds the multipart form data holding the photo file.
     */
    private fun createPhotoFormData(position: Int, photo: ByteArray) =
        formData {
            // The image bytes go under the form field "file", the only part of the form.
            append("file", photo, Headers.build {
                // The file name comes from the photo's position, so position 3 is sent as "3.jpg".
                append(HttpHeaders.ContentDisposition, "filename=\"$position.jpg\"")
            })
        }
}
