/*
 * Drives the map tab of the whole app against the test photo server, then reads the real MapLibre
 * map and the panorama view back out of the view tree to check the result. Local sequences are
 * made through SequenceApi, with their photos served by the DevicePhotos provider. Server photos
 * are uploaded over HTTP and then placed into the map's vector tiles by hand. Taps are sent as
 * touch events at the projected screen point. Photos are told apart by their widths, since all are
 * 200 px high, so the viewer image's proportions show which photo is open.
 */
package com.pelvitia.panoramax.baba.feature.map

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ashampoo.kim.Kim
import com.ashampoo.kim.model.GpsCoordinates
import com.ashampoo.kim.model.MetadataUpdate
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MetadataDso
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLFlatImage
import com.pelvitia.panoramax.baba.stub.server.PhotoServerStub
import com.tortelio.PLManager
import com.tortelio.PLTexture
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Year
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.VectorSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class MapJobsTest : AppTest() {

    // The app's stores outlive a test: every layer is shown, as on a first start.
    @Before
    fun everyLayer() {
        runBlocking { get<MapSettingsApi>().setLayersPanoramaxVisible(MapLayerDso.entries.toSet()) }
    }

    @Test
    fun `M1 the map shows the local, the server's and the user's sequences, the layers and style dialogs persist`() {
        logIn()
        // Two photos, 300 and 400 px wide, at points about 0.001 degree apart; the returned id
        // names the map's GeoJSON source for that sequence.
        val sequenceId = localSequence(composeRule.activity, 48.85 to 2.35, 48.851 to 2.351)
        tab(R.string.bottom_nav_map).performClick()

        // Both local photos are pins once the sequence's source holds two features.
        composeRule.waitUntil(10_000) { pins(sequenceId) == 2 }
        val style = map()!!.style!!
        assertNotNull(style.getSourceAs<VectorSource>("geovisio"))
        // The user's layer may appear later than the server's, so the test waits for it.
        composeRule.waitUntil(10_000) { map()!!.style!!.getSource("geovisio_me") != null }
        val userTiles = map()!!.style!!.getSourceAs<VectorSource>("geovisio_me")!!.tileSet.tiles.single()
        // The user's tiles come from this server's per-user map path for the logged-in user-1; the
        // tile url is also the assertion's message.
        assertTrue(userTiles, userTiles.startsWith(server.url) && "api/users/user-1/map/" in userTiles)

        // Layers dialog: untick the server's layer (the first row) and confirm.
        iconButtons().first().performClick()
        composeRule.onAllNodes(isToggleable())[0].performClick()
        composeRule.onNodeWithText(text(R.string.button_confirm)).performClick()
        // Unticking the server's layer removes its source from the style, and the visible set kept
        // in MapSettingsApi drops it.
        composeRule.waitUntil(10_000) { map()!!.style!!.getSource("geovisio") == null }
        assertEquals(setOf(MapLayerDso.USER_INSTANCE, MapLayerDso.LOCAL), runBlocking { get<MapSettingsApi>().observeLayersPanoramaxVisible().first() })

        // Style dialog: another style is loaded and stored.
        composeRule.onNodeWithContentDescription("Map Style").performClick()
        composeRule.onNodeWithText(text(MapStyle.OPEN_TOPO_MAP.text)).performClick()
        // The style has loaded once its uri is the chosen style's.
        composeRule.waitUntil(10_000) { map()!!.style!!.uri == MapStyle.OPEN_TOPO_MAP.uri }
        assertEquals(MapStyleDso.OPEN_TOPO_MAP, runBlocking { get<MapSettingsApi>().observeMapStyle().first() })
        // The new style gets the chosen layers again.
        composeRule.waitUntil(10_000) { pins(sequenceId) == 2 }
    }

    @Test
    fun `M2 tapping a local then a server photo marker opens the viewer, moves along, copies the id and opens the sequence`() {
        logIn()
        val sequenceId = localSequence(composeRule.activity, 48.85 to 2.35, 48.851 to 2.351)
        tab(R.string.bottom_nav_map).performClick()
        composeRule.waitUntil(10_000) { pins(sequenceId) == 2 }

        // The local photo is read from Room with its neighbour: the up arrow moves to it.
        tapAt(48.85, 2.35)
        // Tapping the first local photo opens it as a flat image, since it was made without the
        // equirectangular mark.
        composeRule.waitUntil(10_000) { flatImage() != null }
        // showsFlat compares ratios: width 300 gives 300/200 = 1.5 and 400 gives 2.0, so the 0.05
        // margin keeps photos that differ by 100 px apart.
        assertTrue(showsFlat(300))
        // Each touchHotspot call must be accepted; the image's proportions then show the move to
        // the 400 px neighbour and back to the 300 px photo.
        composeRule.runOnIdle { assertTrue(manager()!!.touchHotspot(28L)) }
        composeRule.waitUntil(10_000) { showsFlat(400) }
        composeRule.runOnIdle { assertTrue(manager()!!.touchHotspot(29L)) }
        composeRule.waitUntil(10_000) { showsFlat(300) }

        // A photo of the server's layer (its tiles list it) is read from the server.
        val author = server.addUser("other-token", "user-2", "Grace")
        // Another user's collection: a 500 px 360 photo and a 600 px flat one, near each other.
        val collectionId = uploadCollection(server, "other-token", jpeg(500, 200, 45.76 to 4.83, is360 = true), jpeg(600, 200, 45.761 to 4.831))
        val items = serverItems(server, collectionId)
        val tiles = map()!!.style!!.getSourceAs<VectorSource>("geovisio")!!
        // The server's photos are written by hand into the pictures layer of the geovisio tiles,
        // with the id, sequence and author properties a tapped feature carries. Point.fromLngLat
        // takes longitude first, so the (latitude, longitude) pair is read second, then first.
        tiles.setTileFeatures("pictures", items.map { (id, point) ->
            Feature.fromGeometry(Point.fromLngLat(point.second, point.first)).apply {
                addStringProperty("id", id)
                addStringProperty("first_sequence", collectionId)
                addStringProperty("account_id", author.id)
            }
        })
        // Once tapped, the 500 px photo must fill the sphere: showsSphere compares 500/200 = 2.5
        // with the texture's ratio.
        tapAt(45.76, 4.83)
        // A 360 photo is the sphere's texture.
        composeRule.waitUntil(10_000) { showsSphere(500) }
        // The sheet's header: the photo's date and its author.
        composeRule.onNode(hasText(Year.now().toString(), substring = true)).assertIsDisplayed()
        composeRule.onNodeWithText("Grace").assertIsDisplayed()
        // Moving on from the 360 photo shows the 600 px photo flat.
        composeRule.runOnIdle { assertTrue(manager()!!.touchHotspot(28L)) }
        composeRule.waitUntil(10_000) { showsFlat(600) }

        composeRule.onNodeWithText(text(R.string.map_copy_photo)).performClick()
        composeRule.waitUntil(10_000) {
            val clipboard = composeRule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // items[1] is the 600 px photo now shown, so its id must reach the clipboard.
            clipboard.primaryClip?.getItemAt(0)?.text == items[1].first
        }

        // The sheet's footer button, under the copy buttons.
        iconButtons().last().performClick()
        // The sequence screen lists the collection's two photos, each with the photo content
        // description.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(hasContentDescription(text(R.string.sequence_detail_photo_a11y)))
                .fetchSemanticsNodes().size == 2
        }
    }

    @Test
    fun `M2 the user's own photo is left out of the server's layer, opens from the user's layer and shows its status, not the author`() {
        logIn()
        // The feature below names user-1 as the author, the logged-in user's id as seen in M1's
        // tile url.
        val collectionId = uploadCollection(server, "token", jpeg(500, 200, 45.76 to 4.83))
        val (photoId, _) = serverItems(server, collectionId).single()
        tab(R.string.bottom_nav_map).performClick()
        composeRule.waitUntil(10_000) { map()?.style?.getSource("geovisio") != null && map()!!.style!!.getSource("geovisio_me") != null }
        val photo = Feature.fromGeometry(Point.fromLngLat(4.83, 45.76)).apply {
            addStringProperty("id", photoId)
            addStringProperty("first_sequence", collectionId)
            addStringProperty("account_id", "user-1")
        }
        // The same feature is put in both layers, so only the map's own filtering can hide one of
        // them.
        listOf("geovisio", "geovisio_me").forEach { map()!!.style!!.getSourceAs<VectorSource>(it)!!.setTileFeatures("pictures", listOf(photo)) }

        tapAt(45.76, 4.83)
        val screen = map()!!.projection.toScreenLocation(LatLng(45.76, 4.83))
        // At the tapped point the server's pictures layer renders nothing, since the user's photo
        // is filtered out of it, while the user's layer renders one feature.
        assertTrue(map()!!.queryRenderedFeatures(screen, "geovisio_pictures").isEmpty())
        assertEquals(1, map()!!.queryRenderedFeatures(screen, "geovisio_me_pictures").size)
        composeRule.waitUntil(10_000) { showsFlat(500) }
        composeRule.onNodeWithText(text(R.string.photo_publish_published)).assertIsDisplayed()
        // The header shows the photo's publish status instead of an author name.
        composeRule.onNodeWithText("Ada").assertDoesNotExist()
    }

    @Test
    fun `M3 refused location shows the permission dialog, GPS off the GPS dialog, granted the dot follows the device and recenter tracks`() {
        val app = composeRule.activity.application
        tab(R.string.bottom_nav_map).performClick()
        composeRule.waitForIdle()
        val request = shadowOf(composeRule.activity).lastRequestedPermission
        // Answers the app's last permission request by denying every permission in it.
        composeRule.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        composeRule.onNodeWithText(text(R.string.common_location_permission_required)).assertExists()
        composeRule.onNodeWithText(text(R.string.common_cancel)).performClick()

        // With the permissions granted but location off, the recenter button must raise the GPS
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)
        // iconButtons()[1] is the second icon button from the top, the recenter button.
        iconButtons()[1].performClick()
        composeRule.waitForIdle()
        val gpsDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(gpsDialog.isShowing)
        gpsDialog.dismiss()

        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device has a fix when the user recenters.
        shadowOf(locationManager).simulateLocation(location(48.85, 2.35))
        iconButtons()[1].performClick()
        // Recentering with a fix available turns the map's location component on.
        composeRule.waitUntil(10_000) { map()?.locationComponent?.isLocationComponentEnabled == true }
        // The device moves a few seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(locationManager).simulateLocation(location(48.86, 2.36))
        // The location dot takes the new fix, which shows in lastKnownLocation. The camera target
        // moving from 48.85 to 48.86 shows the camera tracking the user.
        composeRule.waitUntil(10_000) { map()!!.locationComponent.lastKnownLocation?.latitude == 48.86 }
        assertEquals(2.36, map()!!.locationComponent.lastKnownLocation!!.longitude, 1e-9)
        // Recentered, the camera tracks the user.
        assertEquals(48.86, map()!!.cameraPosition.target!!.latitude, 1e-6)
    }

    /**
     * A GPS fix with an accuracy of 5 m and current wall-clock and elapsed-realtime times.
     */
    private fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /** The buttons that show only an icon, top to bottom: the layers button, then recenter and camera, or the sheet's. */
    private fun iconButtons(): List<SemanticsNodeInteraction> {
        // Icon-only buttons are matched as clickable nodes with neither text nor a content
        // description.
        val unlabeled = SemanticsMatcher("no label") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        val buttons = composeRule.onAllNodes(hasClickAction() and unlabeled)
        val tops = buttons.fetchSemanticsNodes().map { it.boundsInRoot.top }
        // onAllNodes gives tree order, so the indices are sorted by top edge; for example, tops
        // 900, 120 and 500 give the order 1, 2, 0.
        return tops.indices.sortedBy { tops[it] }.map { buttons[it] }
    }

    /**
     * Null until the sequence's GeoJSON source is in the style; after that, the count of its
     * features.
     */
    private fun pins(sequenceId: String): Int? =
        map()?.style?.getSourceAs<GeoJsonSource>("photos_source_id_$sequenceId")?.querySourceFeatures(null)?.size

    private fun map(): MapLibreMap? {
        var map: MapLibreMap? = null
        // Only a callback that runs before getMapAsync returns sets the result; otherwise it is
        // null, and the callers either poll or assert with !!.
        findView<MapView>(composeRule.activity.window.decorView)?.getMapAsync { map = it }
        return map
    }

    /**
     * Finds the first view that a PLManager is attached to and gives that manager.
     */
    private fun manager(): PLManager? = findView<View>(composeRule.activity.window.decorView) { PLManager.of(it) != null }?.let { PLManager.of(it) }

    /** The flat image shown has the proportions of a photo of that width (all are 200 px high). */
    private fun showsFlat(width: Int) = flatImage()?.let { Math.abs(it.mWidth / it.mHeight - width / 200f) < 0.05f } == true

    /** The sphere's texture has the proportions of a photo of that width. */
    private fun showsSphere(width: Int) = (manager()?.panorama?.textures?.firstOrNull() as? PLTexture)?.image
        ?.let { Math.abs(it.width.toFloat() / it.height - width / 200f) < 0.05f } == true

    /**
     * The first PLFlatImage among the panorama's hotspots, or null when the panorama shows none.
     */
    private fun flatImage(): PLFlatImage? = manager()?.panorama?.hotspots?.filterIsInstance<PLFlatImage>()?.firstOrNull()

    /** Moves the map onto the point, as a user pans, and taps it. */
    private fun tapAt(latitude: Double, longitude: Double) {
        val mapView = findView<MapView>(composeRule.activity.window.decorView)!!
        composeRule.runOnIdle {
            val map = map()!!
            // Zoom 17 is set before projecting, so the screen point is computed for the camera
            // that will receive the touch.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 17.0))
            val screen = map.projection.toScreenLocation(LatLng(latitude, longitude))
            val time = SystemClock.uptimeMillis()
            // A down and an up 50 ms later at the same pixel make a tap for the map's gesture
            // handling.
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0))
        }
    }
}

/**
 * Walks the view tree depth first and returns the first view of type T that passes test; the
 * default test accepts any view.
 */
internal inline fun <reified T : View> findView(view: View, noinline test: (View) -> Boolean = { true }): T? =
    findView(view, T::class.java, test)

internal fun <T : View> findView(view: View, type: Class<T>, test: (View) -> Boolean): T? = when {
    // A matching group is returned before its children are searched.
    type.isInstance(view) && test(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type, test) }
    else -> null
}

/** A small JPEG of that size, with its location and date in the EXIF; a 360 one says it is equirectangular. */
internal fun jpeg(width: Int, height: Int, location: Pair<Double, Double>, is360: Boolean = false): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
    // The EXIF taken date is set to now, which the viewer shows as the year checked in M2.
    var bytes = Kim.update(out.toByteArray(), MetadataUpdate.TakenDate(System.currentTimeMillis()))
    bytes = Kim.update(bytes, MetadataUpdate.GpsCoordinates(GpsCoordinates(location.first, location.second)))
    if (!is360) return bytes
    // A JPEG comment segment right after the start marker.
    val comment = "GPano:ProjectionType=equirectangular".toByteArray()
    // A JPEG segment length counts its own two length bytes, so the 36-byte text gives 38, written
    // high byte then low: 0x00, 0x26.
    val length = comment.size + 2
    // The first two bytes, the start-of-image marker, stay first; the comment segment follows
    // them, and then the rest of the file.
    return bytes.copyOfRange(0, 2) + byteArrayOf(0xFF.toByte(), 0xFE.toByte(), (length shr 8).toByte(), length.toByte()) +
        comment + bytes.copyOfRange(2, bytes.size)
}

/** A local sequence of photos added as the camera adds them (files of the device's photos); gives its id. */
internal fun localSequence(context: Context, vararg locations: Pair<Double, Double>): String = runBlocking {
    // Registers the provider under its authority, so the content uris below resolve to these
    // files.
    Robolectric.setupContentProvider(DevicePhotos::class.java, DevicePhotos.AUTHORITY)
    val sequenceApi = GlobalContext.get().get<SequenceApi>()
    val id = sequenceApi.createSequence().getOrThrow()
    locations.forEachIndexed { index, location ->
        val file = File(context.filesDir, "photo-$id-$index.jpg").apply { writeBytes(jpeg(300 + 100 * index, 200, location)) }
        // Each file's width grows by 100 px per index (index 0 gives 300, index 1 gives 400), so
        // the viewer can tell the photos apart. Each photo is added by its content uri with
        // heading 0.
        sequenceApi.addPhoto(AddPhotoInputDso(id, "content://${DevicePhotos.AUTHORITY}/${file.name}", MetadataDso(0f)))
    }
    id
}

/** The device's shared photos, as the media store keeps them: files of the app's files dir by name. */
class DevicePhotos : ContentProvider() {
    /**
     * The uri's last segment is a file name in the app's files dir; a uri without one throws.
     */
    private fun file(uri: Uri) = File(context!!.filesDir, uri.lastPathSegment!!)

    override fun onCreate() = true

    /**
     * Returns null for a missing file, otherwise one row with the file's name and length.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? =
        file(uri).takeIf { it.exists() }?.let { file ->
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file.name, file.length())) }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    /**
     * Reports one row deleted when the file was removed, zero otherwise.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri).delete()) 1 else 0

    override fun getType(uri: Uri) = "image/jpeg"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "photos.test"
    }
}

/** Sends photos to the server as another client of the user would: an upload set, its files, complete. */
internal fun uploadCollection(server: PhotoServerStub, token: String, vararg photos: ByteArray, title: String = "walk"): String {
    // Posts the body with the bearer token and content type, then reads the answer as text; an
    // error status makes inputStream throw, which fails the test.
    fun call(method: String, path: String, type: String, body: ByteArray): String {
        val connection = URL(server.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Content-Type", type)
        connection.outputStream.use { it.write(body) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
    // Takes the first string value of the key from the JSON text; the !! fails the test when it is
    // absent.
    fun id(json: String, key: String) = Regex("\"$key\"\\s*:\\s*\"([^\"]+)\"").find(json)!!.groupValues[1]
    val set = id(call("POST", "api/upload_sets", "application/json", "{\"title\":\"$title\"}".toByteArray()), "id")
    photos.forEachIndexed { index, bytes ->
        val head = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${index + 1}.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
        // Each photo goes as a multipart body with boundary b and one file field; the files are
        // named 1.jpg, 2.jpg and so on.
        call("POST", "api/upload_sets/$set/files", "multipart/form-data; boundary=b", head.toByteArray() + bytes + "\r\n--b--\r\n".toByteArray())
    }
    call("POST", "api/upload_sets/$set/complete", "application/json", ByteArray(0))
    // The id is taken as the server's newest collection, not from the complete call's answer.
    return server.collectionIds.last()
}

/** The collection's photo ids with their locations, in order. */
internal fun serverItems(server: PhotoServerStub, collectionId: String): List<Pair<String, Pair<Double, Double>>> {
    val json = URL("${server.url}api/collections/$collectionId/items").readText()
    // The non-greedy gaps pair each Feature's id with the next coordinates. GeoJSON gives
    // longitude first, so groups 3 and 2 are swapped to give (latitude, longitude).
    return Regex("\"type\":\"Feature\".*?\"id\":\"([^\"]+)\".*?\"coordinates\":\\[([-0-9.E]+),([-0-9.E]+)]").findAll(json)
        .map { it.groupValues[1] to (it.groupValues[3].toDouble() to it.groupValues[2].toDouble()) }.toList()
}
