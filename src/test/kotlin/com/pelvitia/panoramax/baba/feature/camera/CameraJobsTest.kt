/*
 * Runs the whole app under Robolectric and drives the camera through its semantics tree. It grants
 * permissions, enables GPS and registers a test media store, and reads the results back from the
 * sequence and photo DAOs. Every test starts with openCamera. Tests that need a fix call
 * giveLocation, then poll with waitFor or advance time with idle. Background work posts its
 * results to the main looper, so checks alternate between Compose idling, looper idling and short
 * real sleeps.
 */
package com.pelvitia.panoramax.baba.feature.camera

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import java.time.Duration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.pinch
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.GetCameraZoomRatioUseCase
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import java.io.File
import org.junit.Assert.assertTrue
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.map.findView
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapView
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CameraJobsTest : AppTest() {
    /**
     * A getter, so the activity is looked up on each use, after the Compose rule has launched it.
     */
    private val locationManager get() =
        composeRule.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Grants the camera and location, turns GPS on and opens the camera from the sequences list. */
    private fun openCamera() {
        // The camera's inserts under the MediaStore authority go to MediaStoreProvider's temp
        // files; this must be registered before any photo is taken.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(composeRule.activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        // Makes the location manager report the GPS provider as enabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The camera button is the lowest of the list's floating buttons.
        val buttons = composeRule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // maxBy picks the index of the node with the largest bottom edge; it throws
        // NoSuchElementException if no button is found.
        val camera = buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index
        buttons[camera].performClick()
        // Waits up to 10 s for the photo-mode control that shows the camera screen is up, and
        // fails with a timeout otherwise.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodesWithContentDescription(text(R.string.camera_mode_photo_a11y)).fetchSemanticsNodes().isNotEmpty()
        }
        // The camera starts a current sequence when there is none.
        waitFor { sequences().isNotEmpty() }
        // The real sleep lets background threads finish, because idle only runs the main looper
        // and Compose.
        Thread.sleep(200)
        idle()
    }

    private fun giveLocation(latitude: Double, longitude: Double) {
        // Idles first so location listeners registered when the screen opened are in place before
        // the fix is sent.
        idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // The fix has 5 m accuracy and carries the current wall-clock and elapsed-realtime
            // stamps, so its age is near zero on either clock.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    /** Background work hands its results back on the main looper: it runs between the checks. */
    private fun waitFor(condition: () -> Boolean) {
        // Makes 200 tries 50 ms apart, which is the 10 s named in the failure message.
        repeat(200) {
            composeRule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("still not so after 10 s")
    }

    private fun idle() {
        composeRule.waitForIdle()
        // Moves the looper clock 2 s forward and runs every message due in that window, such as
        // timer ticks, with Compose settled before and after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        composeRule.waitForIdle()
    }

    /**
     * DAO reads are suspend calls; runBlocking makes each call a fresh synchronous read of the
     * database.
     */
    private fun sequences() = runBlocking { get<SequenceDao_Impl>().getAll() }

    /**
     * Gathers the photos of every sequence into one list.
     */
    private fun photos() = runBlocking { sequences().flatMap { get<PhotoDao_Impl>().getPhotosBySequenceId(it.sequence.id) } }

    private fun photoButton() = composeRule.onNodeWithContentDescription(text(R.string.camera_mode_photo_a11y))

    /**
     * True when at least one node carries the description; used to wait for a control to appear or
     * disappear.
     */
    private fun described(description: String) =
        composeRule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()

    private fun clickText(id: Int) = composeRule.onNodeWithText(text(id)).performClick()

    private fun back() {
        // Goes through the back dispatcher, as a system back press would.
        composeRule.activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun `C1 a photo with the given location and date joins a new current sequence, which it names`() {
        openCamera()
        giveLocation(48.85, 2.35)
        // Recorded just before the shot, as the reference for the photo's date.
        val before = System.currentTimeMillis()

        photoButton().performClick()
        waitFor { photos().isNotEmpty() }

        val photo = photos().single()
        assertEquals(48.85, photo.latitude!!, 1e-6)
        assertEquals(2.35, photo.longitude!!, 1e-6)
        // Both times are compared in seconds within 2 s: a tap at 1000.0 s accepts a createDate
        // anywhere from 998.0 s to 1002.0 s.
        assertEquals(before / 1000.0, photo.createDate.toEpochMilliseconds() / 1000.0, 2.0)
        val sequence = sequences().single().sequence
        assertEquals(photo.sequenceId, sequence.id)
        // A name different from the id shows the sequence was given a name of its own.
        assertNotEquals(sequence.id, sequence.name)
        // The thumbnail of the new sequence must exist under filesDir/sequences/thumb/<id>.jpg and
        // be non-empty.
        assertTrue(File(composeRule.activity.filesDir, "sequences/thumb/${sequence.id}.jpg").length() > 0)
    }

    @Test
    fun `C1 no location with the missing-location setting off shows the missing-location dialog`() {
        // Set before the camera opens; no giveLocation follows, so the shot has no fix.
        runBlocking { get<SettingsRepository>().updateMissingLocation(false) }
        openCamera()

        photoButton().performClick()
        idle()

        composeRule.waitUntil(10_000) {
            // Searches the unmerged tree so the text is found even when it is merged into a parent
            // node.
            composeRule.onAllNodesWithText(text(R.string.gps_settings_explain), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(photos().isEmpty())
    }

    @Test
    fun `C3 flash, timer and crop choices persist when the camera opens again`() {
        openCamera()
        // Each first tap opens a choice list on the current value, and the second tap picks the
        // new one: flash off to on, crop FULL to WIDE.
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_flash_off_a11y)).performClick()
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_flash_on_a11y)).performClick()
        composeRule.onNodeWithContentDescription("FULL").performClick()
        composeRule.onNodeWithContentDescription("WIDE").performClick()
        clickText(R.string.camera_mode_value_sequence)
        // The timer control appears in sequence mode, which the tap above switches to.
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_timer_one_a11y)).performClick()
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_timer_five_a11y)).performClick()
        // The choices are stored in the background; each list closes on the stored one.
        waitFor { listOf("FULL", text(R.string.camera_photo_timer_one_a11y)).none { described(it) } }
        // Closes the camera so that the next openCamera builds it again from stored values.
        back()

        openCamera()
        // Flash and crop are checked in photo mode, and the timer after switching back to sequence
        // mode.
        clickText(R.string.camera_mode_value_photo)
        idle()
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_flash_on_a11y)).assertExists()
        composeRule.onNodeWithContentDescription("WIDE").assertExists()
        clickText(R.string.camera_mode_value_sequence)
        idle()
        composeRule.onNodeWithContentDescription(text(R.string.camera_photo_timer_five_a11y)).assertExists()
    }

    @Test
    fun `C2 sequence mode takes a photo at each timer interval until stopped`() {
        openCamera()
        giveLocation(48.85, 2.35)
        clickText(R.string.camera_mode_value_sequence)
        idle()
        composeRule.onNodeWithContentDescription(text(R.string.camera_mode_sequence_a11y)).performClick()
        idle()
        // Low brightness is on: the first recording shows its tutorial once; its confirmation records.
        waitFor { composeRule.onAllNodesWithText(text(R.string.tutorial_low_brightness_confirm)).fetchSemanticsNodes().isNotEmpty() }
        clickText(R.string.tutorial_low_brightness_confirm)
        // One photo at once, then one a second (the default timer).
        for (count in 1..3) {
            // Waits for at least 1, then 2, then 3 photos; >= allows one idle to advance the clock
            // past more than one interval.
            waitFor { photos().size >= count }
            idle()
        }
        // The screen is dimmed while recording: a tap lights it up again, then stop.
        composeRule.onRoot().performTouchInput { click(center) }
        idle()
        composeRule.onNodeWithContentDescription(text(R.string.camera_mode_sequence_recording_a11y)).performClick()
        idle()
        val taken = photos().size
        // Three more idles move the clock 6 s on; the photo count must not change once recording
        // has stopped.
        repeat(3) { idle() }
        assertEquals(taken, photos().size)
        // Every photo of the run belongs to the same sequence.
        assertEquals(1, photos().map { it.sequenceId }.distinct().size)
    }

    @Test
    fun `C3 with keep-zoom on, the zoom of a pinch is where the camera starts again`() {
        // Set before the camera opens.
        runBlocking { get<SettingsRepository>().updateKeepCameraZoom(true) }
        openCamera()
        pinch(2f)
        // The stored ratio must rise above 1.2 after the two-fold pinch.
        waitFor { zoom() > 1.2f }
        val kept = zoom()
        back()

        // A pinch starting from 1x would stay under the first zoom: this one goes on from it.
        openCamera()
        pinch(1.5f)
        // With 2.0 kept, for example, the new ratio must exceed 2.2, which a pinch restarting from
        // 1x by 1.5 would not reach.
        waitFor { zoom() > kept + 0.2f }
    }

    /**
     * A missing stored ratio reads as 0, so waitFor keeps polling instead of failing on null.
     */
    private fun zoom() = runBlocking { get<GetCameraZoomRatioUseCase>()() } ?: 0f

    private fun pinch(factor: Float) {
        composeRule.onRoot().performTouchInput {
            val gap = Offset(40f, 0f)
            // With a 40 px gap, the fingers start 80 px apart around the centre and end 80 ×
            // factor apart: 160 px for a factor of 2.
            pinch(center - gap, center - gap * factor, center + gap, center + gap * factor)
        }
        idle()
    }

    @Test
    fun `C3 the new-sequence button starts a new current sequence, after its tutorial the first time`() {
        openCamera()
        giveLocation(48.85, 2.35)
        photoButton().performClick()
        waitFor { photos().isNotEmpty() }
        val first = photos().single().sequenceId

        // The new-sequence button is the lowest, rightmost button.
        val buttons = composeRule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // The sum of bottom and right edges is largest for the button nearest the lower-right
        // corner.
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom + it.value.boundsInRoot.right }.index].performClick()
        waitFor { composeRule.onAllNodesWithText(text(R.string.tutorial_sequence_confirm)).fetchSemanticsNodes().isNotEmpty() }
        clickText(R.string.tutorial_sequence_confirm)
        // The tutorial's confirmation creates the second sequence; the next photo must land in it.
        waitFor { sequences().size == 2 }
        idle()
        photoButton().performClick()
        waitFor { photos().size == 2 }

        // Exactly one of the two photos is outside the first sequence.
        assertEquals(1, photos().count { it.sequenceId != first })
    }

    @Test
    fun `C4 a tap on the opened map and a direction give the next photo that location and heading`() {
        // The device knows where it is when the camera opens.
        giveLocation(48.85, 2.35)
        openCamera()
        // A second fix after opening reaches the location listeners the camera screen registered.
        giveLocation(48.85, 2.35)
        // Tracking the user, the map thumbnail shows the streets around them.
        var camera: CameraPosition? = null
        // The assertions below need the callback to have set camera by the time they run.
        findView<MapView>(composeRule.activity.window.decorView)!!.getMapAsync { camera = it.cameraPosition }
        assertEquals(17.0, camera!!.zoom, 0.0)
        assertEquals(48.85, camera!!.target!!.latitude, 1e-6)
        // A tap on the map thumbnail shows its scrim, a tap on the scrim opens the map, a tap on the map picks the place.
        val map = composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Shape))
            .fetchSemanticsNodes().filter { it.boundsInRoot.width in 50f..200f }.minBy { it.boundsInRoot.left + it.boundsInRoot.top }.boundsInRoot
        repeat(2) {
            composeRule.onRoot().performTouchInput { click(map.center) }
            idle()
        }
        // Taps 60 px right of and below the centre, so the picked place differs from the device's
        // position.
        composeRule.onRoot().performTouchInput { click(map.center + Offset(60f, 60f)) }
        idle()
        // The direction control is the only node with range info; SetProgress sets it to 90.
        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
        clickText(R.string.sequence_detail_update_photo_direction_dialog_save)
        idle()

        photoButton().performClick()
        waitFor { photos().isNotEmpty() }
        val photo = photos().single()
        // The stored direction must be within 0.5 of the chosen 90.
        assertEquals(90f, photo.direction, 0.5f)
        // The tapped place, not the device's.
        assertNotEquals(48.85, photo.latitude!!, 1e-6)
        assertNotEquals(2.35, photo.longitude!!, 1e-6)
    }

    @Test
    fun `C5 the gallery button opens the last sequence's detail`() {
        openCamera()
        giveLocation(48.85, 2.35)
        photoButton().performClick()
        waitFor { photos().isNotEmpty() }
        val name = sequences().single().sequence.name

        // The gallery's content description is formatted with the argument 1.
        val gallery = text(R.string.camera_sequence_button_a11y, 1)
        waitFor { described(gallery) }
        composeRule.onNodeWithContentDescription(gallery).performClick()

        // The sequence's name appearing on screen shows that its detail opened.
        waitFor { composeRule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    }
}
