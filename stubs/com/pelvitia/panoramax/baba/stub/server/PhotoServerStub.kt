/*
 * Stand-in for the photo server (a user's instance and the meta catalog): a small HTTP server on
 * this machine, written from the app's own web-service calls and DTOs (lib/remote). It keeps what
 * it is sent in memory and answers from it:
 *   GET  api/users/me                      the user of the bearer token (401 for an unknown token)
 *   POST api/users/me/accept_tos
 *   GET  api/users/me/upload_sets, POST api/upload_sets, GET api/upload_sets/{id}
 *   POST api/upload_sets/{id}/files        multipart JPEG (409 when the same bytes are sent twice)
 *   POST api/upload_sets/{id}/complete     the photos become a collection with items
 *   GET  api/users/{id}/collection         the user's collections, paged (?limit, ?offset, next link)
 *   GET  api/collections/{id}, DELETE api/collections/{id}
 *   GET  api/collections/{id}/items[?limit&offset], GET api/collections/{id}/items/{itemId}
 *   GET  images/{itemId}.jpg               the photo bytes (every asset href points here)
 * Every href is absolute and points back at this server.
 *
 * Run: start `PhotoServerStub.main` (args: port, then token:id:name users; default one user
 * with token "token"), then start the app with -Dbaba.server.url=<the url it prints>.
 */
package com.pelvitia.panoramax.baba.stub.server

import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

class PhotoServerStub(port: Int = 0) : AutoCloseable {

    class User(val id: String, val name: String, var tosAccepted: Boolean = false)

    private class Photo(val id: String, val position: Int, val bytes: ByteArray) {
        val metadata = runCatching { Kim.readMetadata(bytes)?.convertToPhotoMetadata() }.getOrNull()
        val date: Instant = metadata?.takenDate?.let { Instant.ofEpochMilli(it) } ?: Instant.now()
        /**
         * When the picture has no GPS data, this stub still keeps it and places it at 0,0. The
         * real server does not publish a picture that has no position.
         */
        val latitude = metadata?.gpsCoordinates?.latitude ?: 0.0
        val longitude = metadata?.gpsCoordinates?.longitude ?: 0.0
        val is360 = String(bytes, Charsets.ISO_8859_1).contains("equirectangular")
    }

    private class UploadSet(val id: String, val title: String, val owner: User) {
        val photos = mutableListOf<Photo>()
        var collectionId: String? = null
    }

    private class Collection(val id: String, val title: String, val owner: User, val photos: List<Photo>) {
        val created: Instant = Instant.now()
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val users = mutableMapOf<String, User>()
    private val uploadSets = linkedMapOf<String, UploadSet>()
    private val collections = linkedMapOf<String, Collection>()

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    /** Collections kept so far, by id. */
    val collectionIds: List<String> get() = synchronized(this) { collections.keys.toList() }

    /** The number of photos of a collection, null when there is no such collection. */
    fun collectionPhotoCount(id: String): Int? = synchronized(this) { collections[id]?.photos?.size }

    /** The upload set a collection was completed from. */
    fun uploadSetOf(collectionId: String): String? = synchronized(this) { uploadSets.values.firstOrNull { it.collectionId == collectionId }?.id }

    fun addUser(token: String, id: String, name: String): User =
        synchronized(this) { User(id, name).also { users[token] = it } }

    fun start(): PhotoServerStub {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                exchange.send(500, error(e.toString()))
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { users[it] }
        val route = path.joinToString("/")

        fun needUser(answer: (User) -> Unit) =
            if (user == null) exchange.send(401, error("Unknown or missing token")) else answer(user)

        when {
            method == "GET" && route == "api/users/me" -> needUser { exchange.send(200, userJson(it)) }
            method == "POST" && route == "api/users/me/accept_tos" -> needUser {
                it.tosAccepted = true
                exchange.send(200, userJson(it))
            }
            method == "GET" && route == "api/users/me/upload_sets" -> needUser { owner ->
                exchange.send(200, buildJsonObject {
                    putJsonArray("upload_sets") { uploadSets.values.filter { it.owner == owner }.forEach { add(uploadSetJson(it)) } }
                })
            }
            method == "POST" && route == "api/upload_sets" -> needUser { owner ->
                val body = exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }
                val title = Json.parseToJsonElement(body).jsonObject["title"]?.jsonPrimitive?.contentOrNull ?: "upload set"
                val set = UploadSet(UUID.randomUUID().toString(), title, owner)
                uploadSets[set.id] = set
                exchange.send(200, uploadSetJson(set))
            }
            path.size >= 3 && path[0] == "api" && path[1] == "upload_sets" -> {
                val set = uploadSets[path[2]] ?: return exchange.send(404, error("No upload set ${path[2]}"))
                when {
                    method == "GET" && path.size == 3 -> exchange.send(200, uploadSetJson(set))
                    user != set.owner -> exchange.send(if (user == null) 401 else 403, error("Not your upload set"))
                    method == "POST" && path.getOrNull(3) == "files" -> uploadFile(exchange, set)
                    method == "POST" && path.getOrNull(3) == "complete" -> {
                        if (set.collectionId == null && set.photos.isNotEmpty()) {
                            // Here a completed upload set becomes a collection at once, and its
                            // status is always ready. The real server first prepares the pictures
                            // in the background, so its statuses are not ready at first.
                            val collection = Collection(UUID.randomUUID().toString(), set.title, set.owner, set.photos.sortedBy { it.position })
                            collections[collection.id] = collection
                            set.collectionId = collection.id
                        }
                        exchange.send(200, uploadSetJson(set))
                    }
                    else -> exchange.send(404, error("No route $method $route"))
                }
            }
            method == "GET" && path.size == 4 && path[0] == "api" && path[1] == "users" && path[3] == "collection" -> {
                val owner = if (path[2] == "me") user else users.values.firstOrNull { it.id == path[2] }
                owner ?: return exchange.send(404, error("No user ${path[2]}"))
                exchange.send(200, userCatalogJson(owner, query, route))
            }
            path.size >= 3 && path[0] == "api" && path[1] == "collections" -> {
                val collection = collections[path[2]] ?: return exchange.send(404, error("No collection ${path[2]}"))
                when {
                    method == "GET" && path.size == 3 -> exchange.send(200, collectionJson(collection))
                    method == "DELETE" && path.size == 3 -> when (user) {
                        null -> exchange.send(401, error("Unknown or missing token"))
                        collection.owner -> {
                            collections.remove(collection.id)
                            exchange.send(204, null)
                        }
                        else -> exchange.send(403, error("Not your collection"))
                    }
                    method == "GET" && path.size == 4 && path[3] == "items" -> exchange.send(200, itemsJson(collection, query, route))
                    method == "GET" && path.size == 5 && path[3] == "items" -> {
                        val index = collection.photos.indexOfFirst { it.id == path[4] }
                        if (index < 0) exchange.send(404, error("No item ${path[4]}")) else exchange.send(200, featureJson(collection, index))
                    }
                    else -> exchange.send(404, error("No route $method $route"))
                }
            }
            method == "GET" && path.size == 2 && path[0] == "images" -> {
                val photo = collections.values.flatMap { it.photos }.firstOrNull { "${it.id}.jpg" == path[1] }
                    ?: return exchange.send(404, error("No image ${path[1]}"))
                exchange.responseHeaders.add("Content-Type", "image/jpeg")
                exchange.sendResponseHeaders(200, photo.bytes.size.toLong())
                exchange.responseBody.write(photo.bytes)
            }
            else -> exchange.send(404, error("No route $method $route"))
        }
    }

    /** Takes the multipart part that carries a file name (or is named "file"); the name's digits give its position. */
    private fun uploadFile(exchange: HttpExchange, set: UploadSet) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.substringBefore(';')?.trim('"')
        if (boundary.isNullOrEmpty()) return exchange.send(400, error("Expected multipart/form-data"))
        val part = multipartParts(exchange.requestBody.readBytes(), boundary)
            .firstOrNull { (headers, _) -> "filename=" in headers || "name=\"file\"" in headers || "name=file" in headers }
            ?: return exchange.send(400, error("No file part"))
        val (headers, bytes) = part
        if (bytes.size < 3 || bytes[0] != 0xFF.toByte() || bytes[1] != 0xD8.toByte()) return exchange.send(400, error("Not a JPEG"))
        if (set.photos.any { it.bytes.contentEquals(bytes) }) return exchange.send(409, error("Picture already in the upload set"))
        val position = Regex("filename=\"?[^0-9\"]*([0-9]+)").find(headers)?.groupValues?.get(1)?.toIntOrNull() ?: (set.photos.size + 1)
        val photo = Photo(UUID.randomUUID().toString(), position, bytes)
        set.photos += photo
        exchange.send(202, buildJsonObject {
            put("picture_id", photo.id)
            put("upload_set_id", set.id)
        })
    }

    private fun multipartParts(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
        val delimiter = "--$boundary".toByteArray()
        val starts = mutableListOf<Int>()
        var from = 0
        while (true) {
            val at = body.indexOf(delimiter, from).takeIf { it >= 0 } ?: break
            starts += at
            from = at + delimiter.size
        }
        return starts.zipWithNext().mapNotNull { (start, next) ->
            val headersEnd = body.indexOf("\r\n\r\n".toByteArray(), start).takeIf { it in 0 until next } ?: return@mapNotNull null
            val headers = String(body, start + delimiter.size, headersEnd - start - delimiter.size, Charsets.UTF_8)
            val end = if (next >= 2 && body[next - 2] == '\r'.code.toByte()) next - 2 else next
            headers to body.copyOfRange(headersEnd + 4, end)
        }
    }

    private fun ByteArray.indexOf(pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..size - pattern.size) {
            for (j in pattern.indices) if (this[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("name", user.name)
        put("tos_accepted", user.tosAccepted)
        putJsonArray("links") {
            add(link("collection", "api/users/${user.id}/collection"))
        }
    }

    private fun uploadSetJson(set: UploadSet) = buildJsonObject {
        put("id", set.id)
        put("title", set.title)
        put("completed", set.collectionId != null)
        put("nb_items", set.photos.size)
        putJsonArray("associated_collections") {
            set.collectionId?.let { id -> add(buildJsonObject { put("id", id); put("nb_items", set.photos.size) }) }
        }
        putJsonArray("links") { add(link("self", "api/upload_sets/${set.id}")) }
    }

    private fun collectionJson(collection: Collection) = buildJsonObject {
        put("type", "Collection")
        put("stac_version", "1.0.0")
        put("id", collection.id)
        put("title", collection.title)
        put("description", "Sequence of ${collection.owner.name}")
        put("license", "CC-BY-SA-4.0")
        put("geovisio:status", "ready")
        put("created", collection.created.toString())
        put("extent", extentJson(collection))
        putJsonArray("providers") { add(providerJson(collection.owner)) }
        putJsonObject("stats:items") { put("count", collection.photos.size) }
        putJsonArray("links") {
            add(link("self", "api/collections/${collection.id}"))
            add(link("items", "api/collections/${collection.id}/items"))
            add(link("parent", "api/users/${collection.owner.id}/collection"))
            add(link("root", "api"))
        }
    }

    private fun userCatalogJson(owner: User, query: Map<String, String>, route: String) = buildJsonObject {
        val owned = collections.values.filter { it.owner == owner }
        val (page, next) = page(owned, query)
        put("type", "Catalog")
        put("id", "user:${owner.id}")
        put("title", "${owner.name}'s sequences")
        put("description", "Sequences of ${owner.name}")
        putJsonArray("links") {
            add(link("self", route))
            add(link("root", "api"))
            add(link("first", "$route?limit=${limit(query)}"))
            page.forEach { collection ->
                add(link("child", "api/collections/${collection.id}") {
                    put("id", collection.id)
                    put("title", collection.title)
                    putJsonObject("stats:items") { put("count", collection.photos.size) }
                    put("geovisio:status", "ready")
                    put("created", collection.created.toString())
                    put("extent", extentJson(collection))
                })
            }
            next?.let { add(link("next", "$route?limit=${limit(query)}&offset=$it")) }
        }
    }

    private fun itemsJson(collection: Collection, query: Map<String, String>, route: String) = buildJsonObject {
        val (page, next) = page(collection.photos.indices.toList(), query)
        put("type", "FeatureCollection")
        putJsonArray("features") { page.forEach { add(featureJson(collection, it)) } }
        putJsonArray("links") {
            add(link("self", route))
            add(link("collection", "api/collections/${collection.id}"))
            next?.let { add(link("next", "$route?limit=${limit(query)}&offset=$it")) }
        }
    }

    private fun featureJson(collection: Collection, index: Int) = buildJsonObject {
        val photo = collection.photos[index]
        val itemHref = "api/collections/${collection.id}/items"
        put("type", "Feature")
        put("stac_version", "1.0.0")
        put("id", photo.id)
        put("collection", collection.id)
        put("geovisio:status", "ready")
        putJsonObject("geometry") {
            put("type", "Point")
            putJsonArray("coordinates") { add(json(photo.longitude)); add(json(photo.latitude)) }
        }
        putJsonObject("properties") {
            put("datetime", photo.date.toString())
            put("datetimetz", photo.date.toString())
            // The heading here is always 0, and the field of view is only 360 or 70. The real
            // server reads both from the picture's metadata.
            put("view:azimuth", 0)
            putJsonObject("pers:interior_orientation") { put("field_of_view", if (photo.is360) 360 else 70) }
            put("geovisio:status", "ready")
        }
        putJsonObject("assets") {
            listOf("hd" to "Highest resolution picture", "sd" to "Picture for display", "thumb" to "Thumbnail")
                .forEach { (name, description) ->
                    putJsonObject(name) {
                        // All three assets point at the same original bytes in this stub. The real
                        // server serves smaller, resized pictures for sd and thumb.
                        put("href", "${url}images/${photo.id}.jpg")
                        put("type", "image/jpeg")
                        put("description", description)
                    }
                }
        }
        putJsonArray("providers") { add(providerJson(collection.owner)) }
        putJsonArray("links") {
            add(link("self", "$itemHref/${photo.id}"))
            add(link("collection", "api/collections/${collection.id}"))
            add(link("parent", "api/collections/${collection.id}"))
            collection.photos.getOrNull(index - 1)?.let { add(link("prev", "$itemHref/${it.id}") { put("id", it.id) }) }
            collection.photos.getOrNull(index + 1)?.let { add(link("next", "$itemHref/${it.id}") { put("id", it.id) }) }
        }
    }

    private fun extentJson(collection: Collection) = buildJsonObject {
        val dates = collection.photos.map { it.date.toString() }.sorted()
        putJsonObject("spatial") {
            putJsonArray("bbox") {
                add(buildJsonArray {
                    add(json(collection.photos.minOf { it.longitude })); add(json(collection.photos.minOf { it.latitude }))
                    add(json(collection.photos.maxOf { it.longitude })); add(json(collection.photos.maxOf { it.latitude }))
                })
            }
        }
        putJsonObject("temporal") {
            putJsonArray("interval") { add(buildJsonArray { add(json(dates.first())); add(json(dates.last())) }) }
        }
    }

    private fun providerJson(owner: User) = buildJsonObject {
        put("id", owner.id)
        put("name", owner.name)
        putJsonArray("roles") { add(json("producer")) }
    }

    private fun link(rel: String, path: String, more: JsonObjectBuilder.() -> Unit = {}) = buildJsonObject {
        put("rel", rel)
        put("href", url + path)
        more()
    }

    private fun limit(query: Map<String, String>) = query["limit"]?.toIntOrNull()?.coerceIn(1, 1000) ?: 100

    /** One page of [all] and the offset of the next page, if any. */
    private fun <T> page(all: List<T>, query: Map<String, String>): Pair<List<T>, Int?> {
        val offset = query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val end = offset + limit(query)
        return all.drop(offset).take(limit(query)) to end.takeIf { it < all.size }
    }

    private fun json(value: Any): JsonElement = when (value) {
        is Number -> kotlinx.serialization.json.JsonPrimitive(value)
        else -> kotlinx.serialization.json.JsonPrimitive(value.toString())
    }

    private fun error(message: String) = buildJsonObject { put("message", message) }

    private fun HttpExchange.send(status: Int, body: JsonObject?) {
        if (body == null) {
            sendResponseHeaders(status, -1)
            return
        }
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PhotoServerStub(args.firstOrNull()?.toIntOrNull() ?: 8080)
            val users = args.drop(1).map { it.split(':') }.filter { it.size == 3 }
            if (users.isEmpty()) server.addUser("token", "user-1", "User") else users.forEach { server.addUser(it[0], it[1], it[2]) }
            server.start()
            println("Stand-in photo server at ${server.url}")
        }
    }
}
