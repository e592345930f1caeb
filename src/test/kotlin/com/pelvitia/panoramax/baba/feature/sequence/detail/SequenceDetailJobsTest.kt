/*
 * End-to-end UI tests for the sequence detail screen, running the whole app through AppTest and
 * Compose semantics. Each test builds a local sequence through SequenceApi from EXIF-tagged JPEGs
 * written to the app's files directory and served by DevicePhotos. It then opens the sequence from
 * the list and acts on it through taps, swipes and dialogs. Results are checked in the semantics
 * tree, in Room rows read through the DAOs, and in the files' EXIF or the test server's recorded
 * collections. Unlabelled icon buttons are found by screen position, so the helpers depend on the
 * layout order of the top bar and the viewer. The send tests satisfy WorkManager's network
 * constraint by pushing capabilities to the shadow ConnectivityManager's callbacks.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_FOREGROUND as FOREGROUND
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET as INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED as NOT_CONGESTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED as NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING as NOT_ROAMING
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED as NOT_SUSPENDED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED as NOT_VCN_MANAGED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN as NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED as TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED as VALIDATED
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.maplibre.android.maps.MapView
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.DevicePhotos
import com.pelvitia.panoramax.baba.feature.map.findView
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.ashampoo.kim.format.tiff.constant.GpsTag
import com.ashampoo.kim.model.GpsCoordinates
import com.ashampoo.kim.model.MetadataUpdate
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MetadataDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class SequenceDetailJobsTest : AppTest() {
    /**
     * Read on every access through the compose rule's activity, so it always refers to the
     * application of the activity the rule holds.
     */
    private val app get() = composeRule.activity.application

    /** A small JPEG with its date and location in EXIF, as the camera writes one. */
    private fun jpeg(i: Int): Uri {
        // The red channel is 30 * i, for example 150 for i = 5, so every photo's pixels differ.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30 * i, 90, 150)) }
        var bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Each photo's taken date is one second after the previous one's: i = 2 gives the base
        // value plus 2_000 ms.
        bytes = Kim.update(bytes, MetadataUpdate.TakenDate(1_700_000_000_000 + i * 1_000L))
        // Latitude rises by 0.001 per index, so i = 2 gives 48.852, while longitude stays at 2.35.
        bytes = Kim.update(bytes, MetadataUpdate.GpsCoordinates(GpsCoordinates(48.85 + i / 1000.0, 2.35)))
        // A random file name keeps photos from separate calls or tests from overwriting one
        // another.
        val file = File(app.filesDir, "photo-${UUID.randomUUID()}.jpg").apply { writeBytes(bytes) }
        // The URI carries only the file name; file() maps it back to filesDir through the last
        // path segment.
        return Uri.parse("content://${DevicePhotos.AUTHORITY}/${file.name}")
    }

    @Before
    fun mediaStore() {
        // Registers DevicePhotos under its authority before every test, so the content URIs made
        // by jpeg() resolve under Robolectric.
        Robolectric.setupContentProvider(DevicePhotos::class.java, DevicePhotos.AUTHORITY)
    }

    /** A local sequence of [count] photos added as the camera adds them; gives its name. */
    private fun localSequence(count: Int): SequenceDso = runBlocking {
        val api = get<SequenceApi>()
        val id = api.createSequence().getOrThrow()
        // Photos are added one at a time in index order, so their dates and latitudes rise with
        // their position.
        repeat(count) { api.addPhoto(AddPhotoInputDso(id, jpeg(it).toString(), MetadataDso(0f))) }
        api.getSequence(true, id).getOrThrow()
    }

    private fun openDetail(sequence: SequenceDso) {
        // Polls for up to ten seconds, because the list shows the new sequence only once it has
        // been read back.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(sequence.name)).fetchSemanticsNodes().isNotEmpty() }
        // The device's cards head the list, ahead of a server copy of an earlier test's sequence.
        composeRule.onAllNodesWithText(sequence.name).onFirst().performClick()
        // The detail counts as open once at least one photo node is present.
        composeRule.waitUntil(10_000) { photos().fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The label is matched as a substring, so every photo node counts whatever else its
     * accessibility label carries.
     */
    private fun photos() = composeRule.onAllNodesWithContentDescription(text(R.string.sequence_detail_photo_a11y), substring = true)

    /**
     * The inverse of jpeg(): takes the last path segment of a stored content URI and resolves it
     * under filesDir.
     */
    private fun file(uri: String) = File(app.filesDir, Uri.parse(uri).lastPathSegment!!)

    private val header = hasContentDescription("Sequence Header")

    /**
     * Finds a node again by its semantics id, so a SemanticsNode fetched earlier can be acted on
     * through a fresh interaction.
     */
    private fun node(id: Int): SemanticsNodeInteraction = composeRule.onNode(SemanticsMatcher("node $id") { it.id == id })

    /** Icon buttons without a label matching [where], top to bottom, then start to end. */
    private fun iconButtons(where: SemanticsMatcher): List<SemanticsNode> =
        composeRule.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true) and where)
            .fetchSemanticsNodes()
            .sortedWith(compareBy({ it.boundsInRoot.top.toInt() / 20 }, { it.boundsInRoot.left }))

    /**
     * Clicks through a fresh interaction on the node's id, since a fetched SemanticsNode cannot be
     * clicked directly.
     */
    private fun SemanticsNode.click() = node(id).performClick()

    /** The top bar's unlabelled actions beside upload: send, then delete. */
    private fun topBarActions() =
        iconButtons(hasAnySibling(hasContentDescription(text(R.string.sequence_detail_top_bar_resume_upload_photos)))).takeLast(2)

    /** The viewer's unlabelled buttons after close: direction or missing location, delete, then the map toggle. */
    private fun viewerActions(): List<SemanticsNode> {
        // The close button's bounds mark where the viewer's actions begin.
        val close = composeRule.onNode(hasContentDescription(text(R.string.close))).fetchSemanticsNode().boundsInRoot
        // Keeps only siblings to the right of close or below it, so the buttons that precede close
        // drop out and index 0 is the first action.
        return iconButtons(hasAnySibling(hasContentDescription(text(R.string.close)))).filter { it.boundsInRoot.left > close.left || it.boundsInRoot.top > close.bottom }
    }

    /** The device's network is up: WorkManager's network constraint tracker hears it. */
    private fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The capability list leaves out NOT_METERED, so the network reads as metered: a CONNECTED
        // constraint is met but an UNMETERED one is not.
        val capabilities = ShadowNetworkCapabilities.newInstance().also { capabilities ->
            listOf(INTERNET, VALIDATED, NOT_RESTRICTED, TRUSTED, NOT_VPN, NOT_VCN_MANAGED, NOT_SUSPENDED, NOT_ROAMING, FOREGROUND, NOT_CONGESTED)
                .forEach { shadowOf(capabilities).addCapability(it) }
        }
        // The shadow's active network is reused, so the change concerns the network the app
        // already sees.
        val network = connectivity.activeNetwork!!
        // Every registered callback hears the new capabilities and an unblocked status, which is
        // how WorkManager's constraint tracker learns of the network.
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onCapabilitiesChanged(network, capabilities)
            it.onBlockedStatusChanged(network, false)
        }
    }

    /**
     * The DAO reads run blocking on the test thread, so assertions see Room's current row.
     */
    private fun sequenceRow(id: String) = runBlocking { get<SequenceDao_Impl>().querySequence(id) }

    private fun photoRows(id: String) = runBlocking { get<PhotoDao_Impl>().getPhotosBySequenceId(id) }

    @Test
    fun `D1 a local sequence shows its header and photos, a tap opens the viewer where swipes show the next and previous photo`() {
        val sequence = localSequence(3)
        openDetail(sequence)

        // The header must show the name, the photo count 3 and the not-published progress text for
        // 3 photos, all on one node.
        composeRule.onNode(header and hasText(sequence.name) and hasText("3") and
            hasText(text(R.string.sequence_publish_not_published_progression, 3))).assertExists()
        photos().assertCountEquals(3)

        // Tapping the second photo opens the viewer on it, which shows its position as 2/3.
        photos()[1].performClick()
        composeRule.onNodeWithText("2/3").assertExists()
        // The pager is the node that exposes a horizontal scroll range.
        val pager = composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        pager.performTouchInput { swipeLeft() }
        composeRule.onNodeWithText("3/3").assertExists()
        // Two right swipes from 3/3 move back through 2/3 to 1/3.
        pager.performTouchInput { swipeRight() }
        pager.performTouchInput { swipeRight() }
        composeRule.onNodeWithText("1/3").assertExists()
    }

    @Test
    fun `D2 the edit button renames the sequence in the header and in Room`() {
        val sequence = localSequence(1)
        openDetail(sequence)

        // The edit button is taken as the only clickable node inside the header.
        composeRule.onNode(hasClickAction() and hasAnyAncestor(header)).performClick()
        // The rename dialog's only text field receives the new name.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("Along the river")
        composeRule.onNodeWithText(text(R.string.ok)).performClick()

        // The header is checked first, then the Room row, so the name has to reach both.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(header and hasText("Along the river")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Along the river", sequenceRow(sequence.id)?.name)
    }

    @Test
    fun `D3 selected photos are deleted, the last one from the viewer, which leaves the detail, the delete action removes a sequence`() {
        val sequence = localSequence(3)
        openDetail(sequence)

        // A long press starts selection with the first photo, and a tap adds the second; the "2"
        // text is the selection count.
        photos()[0].performTouchInput { longClick() }
        photos()[1].performClick()
        composeRule.onNodeWithText("2").assertExists()
        // In selection mode the last unlabelled button in reading order, anywhere on screen, is
        // taken as delete.
        iconButtons(SemanticsMatcher("any") { true }).last().click()
        composeRule.onNodeWithText(text(R.string.ok)).performClick()
        // Waits for the list to drop to one photo, then checks that Room holds exactly one row
        // too.
        composeRule.waitUntil(10_000) { photos().fetchSemanticsNodes().size == 1 }
        assertEquals(1, photoRows(sequence.id).size)

        photos()[0].performClick()
        // Index 1 among the viewer's actions is delete; removing the last photo leaves the detail,
        // so the test waits for the empty list title.
        viewerActions()[1].click()
        composeRule.onNodeWithText(text(R.string.ok)).performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(text(R.string.sequences_empty_title))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<Any>(), photoRows(sequence.id))

        // A second sequence checks that the top bar's delete removes the whole sequence.
        val other = localSequence(1)
        openDetail(other)
        topBarActions()[1].click()
        // The list's card names the sequence in the same title.
        composeRule.onNodeWithText(text(R.string.sequence_delete_title, other.name)).assertExists()
        composeRule.onNodeWithText(text(R.string.ok)).performClick()
        // The Room row must disappear before the list is expected to show its empty title.
        composeRule.waitUntil(10_000) { sequenceRow(other.id) == null }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(text(R.string.sequences_empty_title))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `D4 send runs the WorkManager chain to the server, sets the status, notifies, removes the files, the sequence comes back as a remote one`() {
        // The notification permission lets the success notification be posted and then found
        // through the shadow NotificationManager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        logIn()
        // The saved token fetched the user from the server into the app's account store.
        assertEquals("Ada", runBlocking { get<SettingsRepository>().observeUserName().first() })
        // Removal after publishing is switched on, so the photo files must be gone once the send
        // succeeds.
        runBlocking { get<SettingsRepository>().updateRemovePhotosAfterPublished(true) }
        val sequence = localSequence(2)
        // File paths are taken before sending, so the files can still be checked after the send.
        val files = photoRows(sequence.id).map { file(it.uri) }
        openDetail(sequence)

        topBarActions()[0].click()
        composeRule.onNodeWithText(text(R.string.sequence_detail_send_dialog_title)).assertExists()
        composeRule.onNodeWithText(text(android.R.string.ok)).performClick()

        // The work is looked up by a unique name that carries the sequence id, so each sequence
        // has its own chain.
        val chain = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("pelvitia-panoramax-baba-send-sequence-${sequence.id}").get() }
        composeRule.waitUntil(10_000) { chain().isNotEmpty() }
        // The chain has three work items, each needing only a connected network.
        assertEquals(List(3) { NetworkType.CONNECTED }, chain().map { it.constraints.requiredNetworkType })
        composeRule.waitUntil(20_000) {
            // networkUp runs on every poll, so callbacks registered after an earlier call also
            // hear of the network.
            networkUp()
            sequenceRow(sequence.id)?.publishStatus == SequenceEntity.PublishStatus.WAITING_FOR_PROCESS
        }
        // The server must hold exactly one collection with both photos, tied to the upload set id
        // stored in Room.
        val collection = server.collectionIds.single()
        assertEquals(2, server.collectionPhotoCount(collection))
        assertEquals(sequenceRow(sequence.id)?.uploadSetId, server.uploadSetOf(collection))
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(header and hasText(text(R.string.sequence_publish_waiting_process_progression))).fetchSemanticsNodes().isNotEmpty()
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == text(R.string.send_sequence_notification_title_success) })
        // With removal switched on, none of the photo files may remain on disk.
        assertTrue(files.none { it.exists() })

        // Back on the list, a pull to refresh brings the server's copy beside the device's one.
        composeRule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        composeRule.onNode(hasScrollAction()).performTouchInput {
            // Pull to refresh: pressing 10 px below the list's top and dragging 300 px down in
            // thirty steps.
            down(Offset(centerX, top + 10f))
            repeat(30) { moveBy(Offset(0f, 10f)) }
            up()
        }
        // Two cards with the sequence's name means the server's copy now sits beside the device's
        // one.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(sequence.name)).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun `D4 with send only on Wi-Fi the chain waits for an unmetered network`() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        logIn()
        runBlocking { get<SettingsRepository>().updateSendOnlyWifi(true) }
        val sequence = localSequence(1)
        openDetail(sequence)

        topBarActions()[0].click()
        composeRule.onNodeWithText(text(android.R.string.ok)).performClick()
        val chain = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("pelvitia-panoramax-baba-send-sequence-${sequence.id}").get() }
        composeRule.waitUntil(10_000) { chain().isNotEmpty() }
        // With send only on Wi-Fi, all three work items require an unmetered network.
        assertEquals(List(3) { NetworkType.UNMETERED }, chain().map { it.constraints.requiredNetworkType })
        // A metered network is up: nothing is sent.
        repeat(10) { networkUp(); composeRule.waitForIdle(); Thread.sleep(100) }
        // No work item may be running or done, and the sequence stays WAITING in Room.
        assertTrue(chain().none { it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.RUNNING })
        assertEquals(SequenceEntity.PublishStatus.WAITING, sequenceRow(sequence.id)?.publishStatus)
    }

    @Test
    fun `D5 photos picked from the gallery are added to the sequence`() {
        val sequence = localSequence(1)
        openDetail(sequence)

        // The upload button starts the picker; its launch is captured as the next activity started
        // for a result.
        composeRule.onNode(hasContentDescription(text(R.string.sequence_detail_top_bar_resume_upload_photos))).performClick()
        val activity = shadowOf(composeRule.activity)
        val request = activity.nextStartedActivityForResult
        val picked = listOf(jpeg(5), jpeg(6))
        val result = Intent().apply {
            // Both picked URIs travel in clipData, the way a multi-select result carries them.
            clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) }
        }
        activity.receiveResult(request.intent, Activity.RESULT_OK, result)

        composeRule.waitUntil(10_000) { photos().fetchSemanticsNodes().size == 3 }
        // The expected set is the two picked URIs plus the URI of the first stored row; the
        // comparison holds only if the three rows have exactly those URIs.
        assertEquals(picked.map { it.toString() }.toSet() + photoRows(sequence.id).first().uri, photoRows(sequence.id).map { it.uri }.toSet())
    }

    @Test
    fun `D6 a photo turned in the viewer's direction dialog keeps its direction in its EXIF and in Room`() {
        val sequence = localSequence(1)
        openDetail(sequence)

        photos()[0].performClick()
        viewerActions()[0].click()
        // Sets the direction control to 90 through its SetProgress action instead of dragging it.
        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        composeRule.onNodeWithText(text(R.string.sequence_detail_update_photo_direction_dialog_save)).performClick()
        // Saving leaves the dialog open; the user closes it.
        composeRule.onNodeWithText(text(R.string.all_cancel)).performClick()
        composeRule.waitUntil(10_000) {
            // The main looper is idled inside the wait, so posted work runs between polls; a match
            // within one degree of 90 is enough.
            shadowOf(Looper.getMainLooper()).idle()
            abs(photoRows(sequence.id).single().direction - 90f) < 1f
        }

        val photo = photoRows(sequence.id).single()
        val exif = Kim.readMetadata(file(photo.uri).readBytes())!!
        // The EXIF image direction must match Room's within 0.01, and the latitude must still
        // match Room, so the rewrite kept the location.
        assertEquals(photo.direction.toDouble(), exif.findDoubleValue(GpsTag.GPS_TAG_GPS_IMG_DIRECTION)!!, 0.01)
        assertEquals(photo.latitude!!, exif.convertToPhotoMetadata().gpsCoordinates!!.latitude, 1e-6)
    }

    @Test
    fun `D6 a place tapped on the viewer's map moves the photo, in its EXIF and in Room`() {
        val sequence = localSequence(1)
        openDetail(sequence)
        val before = photoRows(sequence.id).single()

        photos()[0].performClick()
        // The last viewer action is the map toggle.
        viewerActions().last().click()
        // The viewer's map takes a tap as the photo's new place, which the user confirms.
        val map = composeRule.onRoot().fetchSemanticsNode().boundsInRoot
        // The tap lands 80 px inside the bottom-right corner of the root, so the chosen place lies
        // away from the map's centre.
        composeRule.onRoot().performTouchInput { click(Offset(map.right - 80f, map.bottom - 80f)) }
        composeRule.onNodeWithText(composeRule.activity.getString(android.R.string.ok)).performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls until Room's latitude differs from the one stored before the tap.
            photoRows(sequence.id).single().latitude != before.latitude
        }

        val photo = photoRows(sequence.id).single()
        // Both coordinates in the file's EXIF must match the new ones in Room within 1e-6.
        val exif = Kim.readMetadata(file(photo.uri).readBytes())!!.convertToPhotoMetadata().gpsCoordinates!!
        assertEquals(photo.latitude!!, exif.latitude, 1e-6)
        assertEquals(photo.longitude!!, exif.longitude, 1e-6)
    }

    @Test
    fun `D7 the style chosen in the style dialog is the one the viewer's map draws`() {
        val sequence = localSequence(1)
        // The style is chosen from the map tab's dialog before the sequence's detail is opened.
        tab(R.string.bottom_nav_map).performClick()
        composeRule.onNodeWithContentDescription("Map Style").performClick()
        composeRule.onNodeWithText(text(MapStyle.OPEN_TOPO_MAP.text)).performClick()
        tab(R.string.sequences_title).performClick()
        openDetail(sequence)

        photos()[0].performClick()
        viewerActions().last().click()
        composeRule.waitUntil(10_000) {
            var style: String? = null
            // The style is read through getMapAsync on each poll, and the comparison succeeds only
            // on a poll where the callback has already run and the viewer's map uses the chosen
            // style.
            findView<MapView>(composeRule.activity.window.decorView)?.getMapAsync { style = it.style?.uri }
            style == MapStyle.OPEN_TOPO_MAP.uri
        }
    }
}
