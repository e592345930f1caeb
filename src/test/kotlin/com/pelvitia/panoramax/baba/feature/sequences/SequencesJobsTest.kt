/*
 * Drives the sequences screen through the whole app and checks each user-facing job. These are the
 * list of local and remote sequences, sending all, deleting by long press (including a removal the
 * server refuses), picking gallery photos, and opening the detail and the camera. Local sequences
 * are made directly through SequenceApi by createLocalSequence, which writes located JPEGs into
 * the activity's files directory and exposes them through the DevicePhotos provider registered in
 * gallery(). Each test waits with waitUntil for the screen to show the data before acting. Buttons
 * are found by position through clickables(), so the tests depend on its top-to-bottom order.
 */
package com.pelvitia.panoramax.baba.feature.sequences

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.work.WorkManager
import com.ashampoo.kim.Kim
import com.ashampoo.kim.model.GpsCoordinates
import com.ashampoo.kim.model.MetadataUpdate
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.map.DevicePhotos
import com.pelvitia.panoramax.baba.feature.map.uploadCollection
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceUploadSetIdEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SequencesJobsTest : AppTest() {

    @Test
    fun `Q1 the list shows the local and the user's remote sequences with name, date, count and status`() {
        composeRule.onNodeWithText(text(R.string.sequences_empty_title)).assertExists()

        server.addUser("token", "user-1", "Ada")
        // Three photos, seeds 101 to 103, give the remote sequence the count of 3 checked below.
        uploadCollection(server, "token", *(101..103).map { jpegBytes(it) }.toTypedArray(), title = "Harbour walk")
        val local = createLocalSequence("Old town", photos = 2)
        // The token is saved after the local sequence exists, so once logged in the list has to
        // merge both sources.
        runBlocking { get<SaveTokenUseCase>()("token").getOrThrow() }

        composeRule.waitUntil(10_000) { exists("Harbour walk") }
        // The conditions are joined on one node, so the name, the count and the status must all
        // belong to the same card.
        composeRule.onNode(hasText("Harbour walk") and hasText("3") and hasText(text(R.string.sequence_publish_published)))
            .assertExists()
        composeRule.onNode(hasText("Old town") and hasText("2") and hasText(mediumDate(local)) and
            hasText(text(R.string.sequence_publish_not_published_progression, 2))).assertExists()
        // the local sequence, the newer, comes first
        assertTrue(top("Old town") < top("Harbour walk"))
    }

    @Test
    fun `Q2 send all asks to confirm, then starts the send chain of every not-submitted sequence`() {
        val first = createLocalSequence("Old town", photos = 1)
        val second = createLocalSequence("Harbour walk", photos = 1)
        composeRule.waitUntil(10_000) { exists("Old town") && exists("Harbour walk") }

        // logged out: login opens
        clickables().first().performClick()
        composeRule.onNodeWithText(text(R.string.sequences_send_confirm)).performClick()
        composeRule.waitUntil(10_000) { exists(text(R.string.login_step_1_description)) }
        // Back leaves the login screen so the list is shown again before logging in.
        composeRule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        logIn()
        composeRule.waitUntil(10_000) { exists("Old town") }
        clickables().first().performClick()
        composeRule.onNodeWithText(text(R.string.sequences_send_title)).assertExists()
        composeRule.onNodeWithText(text(R.string.sequences_send_confirm)).performClick()

        // the cards leave "not published"
        composeRule.waitUntil(10_000) { !exists(text(R.string.sequence_publish_not_published_progression, 1)) }
        // Each sequence's send chain is unique work named after its id, so its presence is checked
        // per sequence.
        val workManager = get<WorkManager>()
        for (sequence in listOf(first, second)) {
            // the chain is queued off the main thread, which this loop lets run
            assertTrue((1..100).any {
                // Up to 100 tries, each idling Compose and, on a miss, sleeping 100 ms, give each
                // sequence about ten seconds.
                composeRule.waitForIdle()
                workManager.getWorkInfosForUniqueWork("pelvitia-panoramax-baba-send-sequence-${sequence.id}").get().isNotEmpty() ||
                    false.also { Thread.sleep(100) }
            })
        }
        // Once the send has started, no row may still be NotSubmitted.
        val statuses = runBlocking { get<SequenceApi>().observeSequencesNotPublished().first() }.map { it.publishStatus }
        assertFalse(statuses.any { it == SequenceDso.PublishStatusDso.NotSubmitted })
    }

    @Test
    fun `Q3 long-press, confirm, the sequence, its photos and its thumbnail go`() {
        val sequence = createLocalSequence("Old town", photos = 2)
        // The thumbnail path is built from the sequence id; it must exist before the delete for
        // its removal to be meaningful.
        val thumbnail = File(composeRule.activity.filesDir, "sequences/thumb/${sequence.id}.jpg")
        assertTrue(thumbnail.exists())
        composeRule.waitUntil(10_000) { exists("Old town") }

        composeRule.onNodeWithText("Old town").performTouchInput { longClick() }
        composeRule.onNodeWithText(text(R.string.sequence_delete_title, "Old town")).assertExists()
        composeRule.onNodeWithText(text(R.string.sequence_delete_confirm)).performClick()

        composeRule.waitUntil(10_000) { !exists("Old town") }
        // Both the database row and the thumbnail file must go with the sequence.
        assertTrue(runBlocking { get<SequenceApi>().observeSequencesNotPublished().first() }.isEmpty())
        assertFalse(thumbnail.exists())
    }

    @Test
    fun `Q3 a sent sequence whose removal the server refuses keeps its status`() {
        val sequence = createLocalSequence("Old town", photos = 1)
        // The DAO is used directly to put the row in a sent state without a real upload.
        val dao = get<SequenceDao_Impl>()
        fun status() = runBlocking { dao.querySequence(sequence.id)!!.publishStatus }
        runBlocking {
            // An upload set id together with WAITING_FOR_PROCESS makes the row look already
            // submitted, so deleting it needs the server.
            dao.updateSequenceUploadSetId(UpdateSequenceUploadSetIdEntity(sequence.id, "upload-set-1"))
            dao.updateSequencePublishStatus(UpdateSequencePublishStatusEntity(sequence.id, PublishStatus.WAITING_FOR_PROCESS))
        }
        composeRule.waitUntil(10_000) { exists(text(R.string.sequence_publish_waiting_process_progression)) }

        // the server answers the removal (logged out: 401) only once the row is marked as being deleted
        synchronized(server) {
            // Holding the server's monitor keeps back its answer, so the intermediate DELETING
            // status can be seen inside the block.
            composeRule.onNodeWithText("Old town").performTouchInput { longClick() }
            composeRule.onNodeWithText(text(R.string.sequence_delete_confirm)).performClick()
            composeRule.waitUntil(10_000) { status() == PublishStatus.DELETING }
        }
        // Leaving the block releases the server; the refused removal must then put the row back to
        // its earlier status rather than leave it DELETING or remove it.
        composeRule.waitUntil(10_000) { status() != PublishStatus.DELETING }
        assertEquals(PublishStatus.WAITING_FOR_PROCESS, status())
    }

    @Test
    fun `Q4 picked photos become a new local sequence`() {
        // Second from the end in clickables is the upload button; the last is the camera.
        val upload = clickables().let { it[it.size - 2] }
        upload.performClick()
        val activity = shadowOf(composeRule.activity)
        // Robolectric records the picker launch; its intent is answered with a result holding two
        // content uris in ClipData, as a multi-select picker returns them.
        val request = activity.nextStartedActivityForResult
        val picked = Intent().apply {
            clipData = ClipData.newRawUri(null, Uri.parse(jpeg(1))).apply { addItem(ClipData.Item(Uri.parse(jpeg(2)))) }
        }
        activity.receiveResult(request.intent, Activity.RESULT_OK, picked)

        // A count of 2 in the not-published progression shows that both picked photos went into
        // one sequence.
        composeRule.waitUntil(10_000) { exists(text(R.string.sequence_publish_not_published_progression, 2)) }
        // single() requires exactly one unpublished sequence, the new one, and its generated name
        // must appear on screen.
        val sequence = runBlocking { get<SequenceApi>().observeSequencesNotPublished().first() }.single()
        assertEquals(2, sequence.totalPhotos)
        composeRule.onNodeWithText(sequence.name).assertExists()
    }

    @Test
    fun `Q5 a card opens its detail, the camera button opens the camera`() {
        createLocalSequence("Old town", photos = 1)
        composeRule.waitUntil(10_000) { exists("Old town") }
        composeRule.onNodeWithText("Old town").performClick()
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(hasContentDescription(text(R.string.sequence_detail_photo_a11y))).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText("Old town").assertExists()
        // clickables treats selectable nodes as tabs, and none are shown while the detail is open.
        composeRule.onAllNodes(isSelectable()).assertCountEquals(0)

        composeRule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitUntil(10_000) { exists(text(R.string.sequences_title)) }
        // The last clickable is the camera button; without camera permission, the permission
        // request text appears.
        clickables().last().performClick()
        composeRule.waitUntil(10_000) { exists(text(R.string.camera_request_allow_permission)) }
    }

    @Before
    fun gallery() {
        // Registers the DevicePhotos provider before each test so that the content uris made by
        // jpeg() resolve.
        Robolectric.setupContentProvider(DevicePhotos::class.java, DevicePhotos.AUTHORITY)
    }

    /**
     * A smaller top means higher on screen, which the ordering check relies on.
     */
    private fun top(text: String) = composeRule.onNodeWithText(text).getUnclippedBoundsInRoot().top

    /** The screen's buttons that are not tabs, from top to bottom: send, the cards, upload, camera. */
    // One snapshot of the list, as the cards may still move while it is read.
    private fun clickables() = composeRule.onAllNodes(hasClickAction() and !isSelectable()).fetchSemanticsNodes()
        .sortedBy { it.boundsInRoot.top }.map { node -> composeRule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }

    /**
     * Formats the first photo time as a MEDIUM date and time in the system zone, converting the
     * kotlin Instant to java.time through epoch milliseconds, to match the card's text.
     */
    private fun mediumDate(sequence: SequenceDso) =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM).withZone(ZoneId.systemDefault())
            .format(java.time.Instant.ofEpochMilli(sequence.firstPhotoTakenAt.toEpochMilliseconds()))

    /** A located JPEG, its pixels coloured by [seed] so that no two are the same. */
    private fun jpegBytes(seed: Int): ByteArray {
        // Seed 1 gives 0xFF0F0F0F and seed 2 gives 0xFF1E1E1E; the OR with 0xFF000000 keeps the
        // colour opaque even when the product spills into the top byte.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF000000.toInt() or seed * 0x0F0F0F) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Kim writes a GPS position into the JPEG, with latitude 48.85 plus seed/1000, for example
        // 48.852 for seed 2.
        return Kim.update(bytes, MetadataUpdate.GpsCoordinates(GpsCoordinates(48.85 + seed / 1000.0, 2.35)))
    }

    /** A photo of the gallery, as the picker hands it: a content uri. */
    private fun jpeg(seed: Int): String {
        // nanoTime in the name keeps photos with the same seed, as made by successive
        // createLocalSequence calls, from sharing a file.
        val file = File(composeRule.activity.filesDir, "photo-$seed-${System.nanoTime()}.jpg")
        file.writeBytes(jpegBytes(seed))
        // The uri names the file under the DevicePhotos authority, which is the form the picker
        // hands to the app.
        return "content://${DevicePhotos.AUTHORITY}/${file.name}"
    }

    /** A local sequence made as the app makes one from picked photos, then named. */
    private fun createLocalSequence(name: String, photos: Int): SequenceDso = runBlocking {
        val api = get<SequenceApi>()
        // The ids seen before creating let the new sequence be told apart, since createSequence
        // returns no id.
        val before = api.observeSequencesNotPublished().first().map { it.id }
        api.createSequence((1..photos).map { jpeg(it) }).getOrThrow()
        // single fails unless exactly one new id appeared.
        val id = api.observeSequencesNotPublished().first().single { it.id !in before }.id
        api.updateSequenceName(id, name).getOrThrow()
        api.observeSequencesNotPublished().first().single { it.id == id }
    }
}
