/*
 * An abstract base that keeps a single `level` value whose type depends on the role chosen by
 * `classId`; the secondary constructors and `initialLevel` pick that role. Every member casts
 * `level` to the type its role needs, so only members that match the stored value can be called
 * without a ClassCastException. The roles are a threshold for log messages sent to `display`, a
 * name-to-string-list multimap behind `StringValuesBuilder`, a keyframe list, a cache of measured
 * placeables per index, JSON GET fetchers for collection endpoints, a fan-out to log writers, a
 * scheduler for API calls on a shared builder, and builders for the TIFF header and offset items.
 */
package org.koin.core.logger

import android.content.Context
import android.media.MediaCodecInfo

import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import co.touchlab.kermit.JvmMutableLoggerConfig
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

import coil.ImageLoader.Builder

import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.ashampoo.kim.common.ByteOrder
import com.ashampoo.kim.common.ImageWriteException
import com.ashampoo.kim.format.tiff.constant.ExifTag
import com.ashampoo.kim.format.tiff.fieldtype.FieldTypeLong
import com.ashampoo.kim.format.tiff.taginfo.TagInfo
import com.ashampoo.kim.format.tiff.write.TiffOffsetItem
import com.ashampoo.kim.format.tiff.write.TiffOutputDirectory
import com.ashampoo.kim.format.tiff.write.TiffOutputField
import com.ashampoo.kim.format.tiff.write.TiffOutputSet
import com.ashampoo.kim.output.BigEndianBinaryByteWriter
import com.ashampoo.kim.output.BufferByteWriter
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.impl.client.HttpClientProvider

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.events.Events
import io.ktor.http.ContentType.Application
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.WriterJob

import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

import kotlin.collections.ArrayDeque

import org.cyrovio.gms.common.GmsClient
import org.cyrovio.gms.common.GmsClient.ConnectionState
import org.cyrovio.gms.common.api.GoogleApiManager.ApiInstance
import org.cyrovio.gms.common.api.GoogleApiManager.WaitingApiCall
import org.cyrovio.gms.common.api.PendingGoogleApiCall
import org.cyrovio.gms.tasks.TaskImpl

/**
 * Shared base whose [classId] selects the role of an instance; [level] holds the state of that role
 * (a [Level], codec capabilities, a byte order, a string values map, keyframes, ...).
 */
abstract class Logger(
    val classId: Int,
    val level: Any?,
) : StringValuesBuilder, AnimatableValue<Any, Any> {

    /**
     * Role 0: `level` is the threshold that `log` and `debug` compare against.
     */
    constructor(level: Level) : this(0, level)

    /**
     * Role 8: `level` is the process-wide Builder from `builderInstance`, which `scheduleTask`
     * locks and queues calls on.
     */
    constructor(applicationContext: Context) : this(8, builderInstance(applicationContext))

    /**
     * Role 7: the byte order read by `createOffsetItems` and `writeImageFileHeader`.
     */
    constructor(byteOrder: ByteOrder) : this(7, byteOrder)

    /**
     * Role 1: construction fails with InvalidConfigException when the codec reports no
     * capabilities for `mime`.
     */
    constructor(info: MediaCodecInfo, mime: String) : this(1, capabilitiesFor(info, mime))

    /**
     * The container comes from `initialLevel`; for example id 3 yields the int-keyed map that
     * `getPlaceables` casts `level` to.
     */
    constructor(classId: Int) : this(classId, initialLevel(classId))

    /**
     * Reported as true for every role; for id 10 this matches the CaseInsensitiveMap that
     * `initialLevel` creates.
     */
    override val caseInsensitiveName: Boolean
        get() = true

    /**
     * Builds a JSON GET for the collection path, sends it through `fetchResponse` and casts the
     * decoded body; runCatching turns any failure, including a null body failing the non-null
     * cast, into Result.failure instead of throwing.
     */
    open suspend fun getCollection(collectionId: String): Result<GeoVisioCollectionDto> =
        runCatching {
            val client: HttpClient = (level as HttpClientProvider).invoke()
            val builder = HttpRequestBuilder()
            builder.url("api/collections/$collectionId")
            builder.contentType(Application.Json)
            builder.method = HttpMethod.Get
            val response: HttpResponse = WriterJob(builder, client).fetchResponse()
            val call: HttpClientCall = response.call
            call.bodyNullable(typeInfo<GeoVisioCollectionDto>()) as GeoVisioCollectionDto
        }

    /**
     * Same request-and-decode steps as `getCollection`, addressed to a single item of the
     * collection.
     */
    open suspend fun getCollectionItem(
        collectionId: String,
        itemId: String,
    ): Result<GeoVisioFeatureDto> =
        runCatching {
            val client: HttpClient = (level as HttpClientProvider).invoke()
            val builder = HttpRequestBuilder()
            builder.url("api/collections/$collectionId/items/$itemId")
            builder.contentType(Application.Json)
            builder.method = HttpMethod.Get
            val response: HttpResponse = WriterJob(builder, client).fetchResponse()
            val call: HttpClientCall = response.call
            call.bodyNullable(typeInfo<GeoVisioFeatureDto>()) as GeoVisioFeatureDto
        }

    open suspend fun getCollectionItemsPaging(
        collectionId: String,
        limit: Int,
        nextUrl: String?,
    ): Result<GeoVisioCollectionItemDto> =
        runCatching {
            val client: HttpClient = (level as HttpClientProvider).invoke()
            // A given next page link replaces the first page request.
            val url = nextUrl ?: "api/collections/$collectionId/items?limit=$limit"
            // With a null `nextUrl`, collection "c1" and limit 50, the request path is
            // "api/collections/c1/items?limit=50".
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(Application.Json)
            builder.method = HttpMethod.Get
            val response: HttpResponse = WriterJob(builder, client).fetchResponse()
            val call: HttpClientCall = response.call
            call.bodyNullable(typeInfo<GeoVisioCollectionItemDto>()) as GeoVisioCollectionItemDto
        }

    /**
     * Each name goes through `appendAll(name, values)`, so the name and value hooks run for each
     * entry.
     */
    override fun appendAll(stringValues: StringValues) = stringValues.forEach { k, v -> appendAll(k, v) }

    /**
     * `clear`, `contains`, `getAll`, `names` and `isEmpty` all treat `level` as the multimap
     * filled by `ensureListForKey`.
     */
    override fun clear() = (level as MutableMap<*, *>).clear()

    override fun contains(name: String): Boolean = (level as Map<*, *>).containsKey(name)

    /**
     * The output sink; `log` calls it only for messages that pass the threshold.
     */
    abstract fun display(
        level: Level,
        msg: String,
    )

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun log(
        lvl: Level,
        msg: String,
    ) {
        // The message is shown when the stored level compares less than or equal to `lvl`, so a
        // message at exactly the stored level is always shown.
        if ((this.level as Level).compareTo(lvl) <= 0) {
            display(lvl, msg)
        }
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    override operator fun get(name: String): String? = getAll(name)?.firstOrNull()

    /**
     * Returns the stored list object itself, so values appended later show up in it.
     */
    override fun getAll(name: String): List<String>? = (level as Map<String, List<String>>)[name]

    abstract fun getCurrentState(): Any?

    override fun getKeyframes(): List<Keyframe<Any>> = level as List<Keyframe<Any>>

    override fun isEmpty(): Boolean = (level as Map<*, *>).isEmpty()

    /**
     * Two or more keyframes are never static; a single keyframe defers to its own flag, and an
     * empty list counts as static.
     */
    override fun isStatic(): Boolean {
        val level = this.level as List<Keyframe<Any?>>
        return level.isEmpty() || (level.size == 1 && level[0].isStatic)
    }

    override fun names(): Set<String> = (level as Map<String, List<String>>).keys

    /**
     * The value is checked before `ensureListForKey` runs, so a rejected value also leaves no new
     * empty list for `name`.
     */
    override fun append(
        name: String,
        value: String,
    ) {
        validateValue(value)
        ensureListForKey(name).add(value)
    }

    /**
     * Hook that accepts every value; an override rejects a value by throwing.
     */
    open fun validateValue(value: String) {
    }

    /**
     * The list for `name` is created before the values are checked, so a rejected value can leave
     * an empty list. Because every value is checked before `addAll`, none of the batch is added on
     * failure.
     */
    override fun appendAll(
        name: String,
        values: Iterable<String>,
    ) {
        val list: MutableList<String> = this.ensureListForKey(name)
        for (value in values) {
            validateValue(value)
        }
        list.addAll(values)
    }

    /**
     * Looks up the list for `name` and creates one on first use. `validateName` runs only for a
     * name that is not yet present, and the new list is stored only after that check, so a
     * rejected name adds nothing.
     */
    fun ensureListForKey(name: String): MutableList<String> {
        val list = level as MutableMap<String, MutableList<String>>
        var listForKey = list[name]
        if (listForKey == null) {
            listForKey = ArrayList<String>()
            validateName(name)
            list[name] = listForKey
        }
        return listForKey
    }

    /**
     * Hook that accepts every name; an override rejects a name by throwing.
     */
    open fun validateName(name: String) {
    }

    /**
     * Callers cannot add or remove entries through the returned view, but it still reflects later
     * changes to the map.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val set = (level as Map<String, List<String>>).entries
        val unmodifiableSet: Set<Map.Entry<String, List<String>>> =
            Collections.unmodifiableSet(set)
        return unmodifiableSet
    }

    /**
     * Searches nested groups depth first and returns on the first Anchor equal to `target`. Any
     * child that is neither an Anchor nor a group aborts the whole search with
     * IllegalStateException.
     */
    fun findInGroupSourceInformation(
        information: GroupSourceInformation,
        target: Any?,
    ): Boolean {
        // Missing group information counts as no match.
        val groups = information.groups ?: return false
        for (i in 0 until groups.size) {
            val child = groups[i]
            if (child is Anchor) {
                if (child == target) {
                    return true
                }
            } else {
                if (child !is GroupSourceInformation) {
                    throw IllegalStateException("Unexpected child source info $child")
                }
                if (findInGroupSourceInformation(child, target)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Caches measured placeables by item index. The first call for an index composes the item and
     * measures each measurable with `constraints`; later calls for that index return the cached
     * list even when `constraints` differ.
     */
    fun getPlaceables(
        scope: LazyLayoutMeasureScopeImpl,
        index: Int,
        constraints: Constraints,
    ): List<Placeable> {
        val level = this.level as MutableIntObjectMap<List<Placeable>>
        val cached = level[index]
        if (cached != null) {
            return cached
        }
        val measurables: List<Measurable> = scope.compose(index)
        val size = measurables.size
        val placeables = ArrayList<Placeable>(size)
        for (i in 0 until size) {
            placeables.add(measurables[i].measure(constraints))
        }
        // Stored so that the next request for this index skips composing and measuring.
        level[index] = placeables
        return placeables
    }

    /**
     * Forwards one log event to every writer in the config's current list, in list order. Each
     * writer receives the message before the tag.
     */
    fun processLog(
        severity: Severity,
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        for (writer in (level as JvmMutableLoggerConfig)._loggerList as List<LogWriter>) {
            writer.log(severity, message, tag, throwable)
        }
    }

    /**
     * Links a new completion source and task through `handlers`. While holding the builder's lock,
     * it either runs the call on an already connected client or queues it as a waiting call. An
     * exception from `execute` is passed to `setException` rather than thrown to the caller.
     */
    fun scheduleTask(apiCall: PendingGoogleApiCall): TaskImpl {
        val completionSource = Events()
        val task = TaskImpl()
        task.lock = Any()
        task.completionQueue = LinkedBlockingQueue()
        completionSource.handlers = task
        val manager = level as Builder
        synchronized(manager) {
            val client: GmsClient = manager.clientForApi(this)
            // The connecting flag is read under the client's own lock, separately from its
            // connected state.
            val connecting = synchronized(client) { client.state == ConnectionState.CONNECTING }
            if (client.isConnected()) {
                try {
                    apiCall.execute(client, completionSource)
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            } else {
                // Queue the call until the client is connected.
                val waitingCalls = manager.options as HashMap<ApiInstance, MutableList<WaitingApiCall>>
                val instance = ApiInstance()
                instance.apiClass = javaClass
                val list = waitingCalls[instance]
                val call = WaitingApiCall()
                call.apiCall = apiCall
                call.completionSource = completionSource
                // A list must already be registered under an equal ApiInstance key; otherwise `!!`
                // throws NullPointerException.
                list!!.add(call)
                // A client that is already connecting is not asked to connect again; the queued
                // call waits for that attempt.
                if (!connecting) {
                    client.connect()
                }
            }
        }
        // Returns the task that was linked to the completion source at the start.
        return completionSource.handlers as TaskImpl
    }

    /**
     * Id 6 renders its list, for example [1, 2] becomes "values=[1, 2]", and an empty list gives
     * an empty string; every other id uses the default text.
     */
    override fun toString(): String =
        when (classId) {
            6 -> {
                val builder = StringBuilder()
                val level = this.level as List<*>
                if (level.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(level.toTypedArray()))
                }
                builder.toString()
            }

            else -> super.toString()
        }

    /**
     * Checks the directories of `outputSet` and builds the offset items that tie each EXIF, GPS
     * and interoperability sub-directory to its pointer field. The first pass classifies
     * directories and pointer fields and rejects duplicates. The root-level directories are then
     * chained in type order, and any missing pointer field is added with a zero value.
     */
    internal fun createOffsetItems(outputSet: TiffOutputSet): WriterJob {
        val byteOrder = level as ByteOrder

        var exifDirectory: TiffOutputDirectory? = null
        var interoperabilityDirectory: TiffOutputDirectory? = null
        var gpsDirectory: TiffOutputDirectory? = null

        var exifOffsetField: TiffOutputField? = null
        var interoperabilityOffsetField: TiffOutputField? = null
        var gpsOffsetField: TiffOutputField? = null

        val existingDirectories = outputSet.directories
        if (existingDirectories.isEmpty()) {
            throw ImageWriteException("No directories.", null)
        }

        // Collects only non-negative types; they are used to detect duplicates and to chain the
        // directories later.
        val directoryTypes: MutableList<Int> = ArrayList<Int>()
        val descriptionToDirectoryMap = LinkedHashMap<Int, TiffOutputDirectory>()
        for (i in existingDirectories.indices) {
            val directory: TiffOutputDirectory = existingDirectories[i]
            val type = directory.type

            descriptionToDirectoryMap[type] = directory

            // Negative types are sub-directories: -4 interoperability, -3 GPS, -2 EXIF.
            if (type < 0) {
                when (type) {
                    -4 -> {
                        if (interoperabilityDirectory != null) {
                            throw ImageWriteException("More than one Interoperability directory.", null)
                        }
                        interoperabilityDirectory = directory
                    }

                    -3 -> {
                        if (gpsDirectory != null) {
                            throw ImageWriteException("More than one GPS directory.", null)
                        }
                        gpsDirectory = directory
                    }

                    -2 -> {
                        if (exifDirectory != null) {
                            throw ImageWriteException("More than one EXIF directory.", null)
                        }
                        exifDirectory = directory
                    }

                    else -> throw ImageWriteException("Unknown directory: $type", null)
                }
            } else {
                if (directoryTypes.contains(type)) {
                    throw ImageWriteException("More than one directory with index: $type", null)
                }
                directoryTypes.add(type)
            }

            // Tags need to be unique only within one directory; the same tag may appear in
            // different directories.
            val existingDirectoryTagSet = LinkedHashSet<Int>()

            for (field in directory.fields) {
                val tag = field.tag
                if (existingDirectoryTagSet.contains(tag)) {
                    throw ImageWriteException("Tag " + field.tagFormatted + " appears twice in directory.", null)
                }
                existingDirectoryTagSet.add(tag)

                // A pointer field counts wherever it appears, but each kind may occur only once
                // across the whole set.
                if (tag == ExifTag.EXIF_TAG_EXIF_OFFSET.tag) {
                    if (exifOffsetField != null) {
                        throw ImageWriteException("More than one Exif directory offset field.", null)
                    }
                    exifOffsetField = field
                } else if (tag == ExifTag.EXIF_TAG_INTEROP_OFFSET.tag) {
                    if (interoperabilityOffsetField != null) {
                        throw ImageWriteException("More than one Interoperability dir offset field.", null)
                    }
                    interoperabilityOffsetField = field
                } else if (tag == ExifTag.EXIF_TAG_GPSINFO.tag) {
                    if (gpsOffsetField != null) {
                        throw ImageWriteException("More than one GPS directory offset field.", null)
                    }
                    gpsOffsetField = field
                }
            }
        }

        if (directoryTypes.isEmpty()) {
            throw ImageWriteException("Missing root directory.", null)
        }
        // Sorting chains the directories in ascending type order: types 2, 0, 1 link as 0 to 1 to
        // 2, and types 0 and 3 link 0 to 3 directly.
        directoryTypes.sort()
        var previousDirectory: TiffOutputDirectory? = null
        for (i in directoryTypes.indices) {
            val directoryType = directoryTypes[i]
            val directory: TiffOutputDirectory? =
                descriptionToDirectoryMap.get(directoryType)
            if (previousDirectory != null) {
                previousDirectory.nextDirectory = directory
            }
            previousDirectory = directory
        }
        // A set with root-level types 1 and 2 but no 0 passes the earlier empty check and fails
        // here.
        val rootDirectory = descriptionToDirectoryMap[0]
            ?: throw ImageWriteException("Root directory is missing.", null)
        val rootDirectoryFields = rootDirectory.fields

        if (interoperabilityDirectory == null && interoperabilityOffsetField != null) {
            throw ImageWriteException(
                "Output set has interoperability dir offset field, but no interoperability dir",
                null,
            )
        }
        val offsetItems = WriterJob(byteOrder)
        // The set inside the returned job collects the directory and pointer pairs that are added
        // below.
        val items = offsetItems.job as MutableSet<TiffOffsetItem>
        // The interoperability pointer is placed in the EXIF directory, so a missing EXIF
        // directory is created here. This step comes before the EXIF step, so that a new EXIF
        // directory also gets a root pointer below.
        if (interoperabilityDirectory != null) {
            if (exifDirectory == null) {
                exifDirectory = TiffOutputDirectory(-2, outputSet.byteOrder)
                outputSet.addDirectory(exifDirectory)
            }
            if (interoperabilityOffsetField == null) {
                val tagInfo: TagInfo = ExifTag.EXIF_TAG_INTEROP_OFFSET
                interoperabilityOffsetField = TiffOutputField(
                    tagInfo.tag,
                    FieldTypeLong,
                    1,
                    FieldTypeLong.writeData(0, byteOrder),
                )
                exifDirectory.fields.add(interoperabilityOffsetField)
            }
            items.add(
                TiffOffsetItem(
                    interoperabilityDirectory,
                    interoperabilityOffsetField,
                ),
            )
        }

        if (exifDirectory == null && exifOffsetField != null) {
            throw ImageWriteException("Output set has EXIF directory offset field, but no EXIF directory", null)
        }

        if (exifDirectory != null) {
            if (exifOffsetField == null) {
                val tagInfo: TagInfo = ExifTag.EXIF_TAG_EXIF_OFFSET
                exifOffsetField = TiffOutputField(
                    tagInfo.tag,
                    FieldTypeLong,
                    1,
                    FieldTypeLong.writeData(0, byteOrder),
                )
                // The EXIF pointer is added to the root directory, directly after the root's
                // existing fields.
                rootDirectoryFields.add(exifOffsetField)
            }
            items.add(
                TiffOffsetItem(
                    exifDirectory,
                    exifOffsetField,
                ),
            )
        }

        if (gpsDirectory == null && gpsOffsetField != null) {
            throw ImageWriteException("Output set has GPS directory offset field, but no GPS directory", null)
        }

        if (gpsDirectory != null) {
            if (gpsOffsetField == null) {
                val tagInfo: TagInfo = ExifTag.EXIF_TAG_GPSINFO
                gpsOffsetField = TiffOutputField(
                    tagInfo.tag,
                    FieldTypeLong,
                    1,
                    FieldTypeLong.writeData(0, byteOrder),
                )
                // As with EXIF, a missing GPS pointer is added to the root directory.
                rootDirectoryFields.add(gpsOffsetField)
            }
            items.add(
                TiffOffsetItem(
                    gpsDirectory,
                    gpsOffsetField,
                ),
            )
        }
        return offsetItems
    }

    abstract fun write(os: BufferByteWriter, exif: TiffOutputSet)

    open fun processEdge(edge: GroupSourceInformation, finalState: Any?) {
    }

    /**
     * Writes the 8-byte TIFF header. For offset 8, little endian gives 49 49 2A 00 08 00 00 00,
     * while the big-endian branch uses the writer's multi-byte methods to give 4D 4D 00 2A 00 00
     * 00 08.
     */
    fun writeImageFileHeader(
        os: BigEndianBinaryByteWriter,
        offset: Int,
    ) {
        val byteOrder = level as ByteOrder

        // Byte order mark: "II" for little endian, "MM" for big endian.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            os.write(0x49) // 0
            os.write(0x49) // 1
        } else {
            os.write(0x4d) // 0
            os.write(0x4d) // 1
        }

        // In the little-endian case the two-byte id and the four-byte offset are written one byte
        // at a time, least significant byte first.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // tiff ID.
            os.write(42) // 2
            os.write(0) // 3

            // Offset to first image file directory (IFD).
            os.write(offset and 0xff) // 4
            os.write((offset shr 8) and 0xff) // 5
            os.write((offset shr 16) and 0xff) // 6
            os.write((offset shr 24) and 0xff) // 7
        } else {
            // tiff ID.
            os.write2Bytes(42) // 2-3 byte: tiff id.

            // Offset to first image file directory (IFD).
            os.write4Bytes(offset) // 4-7
        }
    }

    internal abstract fun setCurrentState(state: Any?)

    internal abstract fun transitionConfigured(transition: Transition<*>)

    internal abstract fun transitionRemoved()
}

/**
 * Creates the Builder singleton once, under a lock on the Builder class. The context passed on the
 * first call is kept, and contexts from later calls are ignored. `options` starts as the empty map
 * that `scheduleTask` reads its waiting-call lists from.
 */
private fun builderInstance(applicationContext: Context): Builder? =
    synchronized(Builder::class.java) {
        if (Builder.instance == null) {
            Builder.instance =
                Builder(1, false).apply {
                    defaults = HashMap()
                    options = HashMap()
                    this.applicationContext = applicationContext
                }
        }
        Builder.instance
    }

/**
 * Any RuntimeException from the lookup, including the null check, is rethrown as
 * InvalidConfigException naming `mime`.
 */
private fun capabilitiesFor(
    info: MediaCodecInfo,
    mime: String,
) = try {
    Objects.requireNonNull(info.getCapabilitiesForType(mime))
} catch (e: RuntimeException) {
    throw InvalidConfigException("Unable to get CodecCapabilities for mime: $mime", e)
}

/**
 * Ids 3, 4, 10 and 11 each get a new empty container; every other id gets a mutable state that
 * starts as false.
 */
private fun initialLevel(classId: Int): Any =
    when (classId) {
        3 -> MutableIntObjectMap<Any>()
        4 -> mutableListOf<Any>()
        10 -> CaseInsensitiveMap<Any>()
        11 -> ArrayDeque<Any?>()
        else -> mutableStateOf(false)
    }
