/*
 * End-to-end checks of the settings screen on the whole app, driven through Compose nodes and
 * confirmed where the effect lands: in SettingsApi storage, on the stub server, in the browser
 * intent or on the clipboard. Controls are found by position, not by tags. switchOf pairs a label
 * with the toggle whose row centre lines up with it, and topBarEndButton takes the rightmost
 * clickable node near the top. Every result is reached asynchronously, so each test checks it with
 * waitFor. Each test opens the settings tab first.
 */
package com.pelvitia.panoramax.baba.feature.settings

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Test

class SettingsJobsTest : AppTest() {
    /**
     * Makes at most 200 checks. Before each check it lets Compose go idle, and after a miss it
     * sleeps 50 ms, so the sleeps alone add up to 200 × 50 ms = 10 s. It returns on the first pass
     * where the condition holds; otherwise it throws with the given description.
     */
    private fun waitFor(what: String = "", condition: () -> Boolean) {
        repeat(200) {
            composeRule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("still not so after 10 s: $what")
    }

    private fun topBarEndButton(): SemanticsNodeInteraction {
        val buttons = composeRule.onAllNodes(hasClickAction())
        // Keeps the clickable nodes whose top edge lies above y = 200 px in root coordinates and
        // picks the one whose right edge is furthest right. maxBy throws if no clickable node is
        // that high. The index from withIndex is used again on the same onAllNodes query, so it
        // relies on both fetches listing the nodes in the same order.
        return buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top < 200f }.maxBy { it.value.boundsInRoot.right }.index]
    }

    /** The switch on the row of the given label. */
    private fun switchOf(id: Int): SemanticsNodeInteraction {
        // Scrolling first puts the row on screen so its label has real bounds to compare with.
        // This needs exactly one scrollable node.
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(text(id)))
        val label = composeRule.onNodeWithText(text(id)).fetchSemanticsNode().boundsInRoot
        val switches = composeRule.onAllNodes(isToggleable())
        // The first toggle whose vertical centre is within 40 px of the label's centre wins. For
        // example, with a label centred at y = 300, a switch at y = 320 matches and one at y = 345
        // does not. If none matches, indexOfFirst gives -1 and the lookup fails.
        return switches[switches.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - label.center.y) < 40f }]
    }

    @Test
    fun `P1 each switch flips, is what the camera and the send chain read (the SD card one needs a card), and stays after a restart`() {
        val api = get<SettingsApi>()
        // Each label is paired with the SettingsApi reader of its stored value, so the flip made
        // on screen is checked against what the rest of the app reads, not against the switch
        // drawing.
        val readers: Map<Int, suspend () -> Boolean> = mapOf(
            R.string.settings_missing_location_label to api::isMissingLocationEnabled,
            R.string.settings_low_brightness_label to api::isLowBrightnessEnabled,
            R.string.settings_send_only_wifi_label to api::isSendOnlyWifiEnabled,
            R.string.settings_remove_photos_after_published_label to api::isRemovePhotosAfterPublishedEnabled,
            R.string.settings_keep_camera_zoom_label to api::isKeepCameraZoomEnabled,
            R.string.settings_show_accuracy_label to api::isShowAccuracyEnabled,
        )
        tab(R.string.settings_title).performClick()
        // The switches are handled one after another in map order. For each, the test reads the
        // stored value, clicks, waits until storage holds a different value, and records the
        // negation as the state expected after the restart.
        val flipped = readers.mapValues { (label, read) ->
            val before = runBlocking { read() }
            // The floating login button may stand over a switch of this small screen: the switch is
            // toggled through its own click action.
            switchOf(label).performSemanticsAction(SemanticsActions.OnClick)
            waitFor(text(label) + " from $before") { runBlocking { read() } != before }
            !before
        }

        // Recreating the activity drops the screen's in-memory state, so the switches that come
        // back can only show values read back from storage.
        composeRule.activityRule.scenario.recreate()
        flipped.forEach { (label, on) ->
            waitFor { composeRule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            if (on) switchOf(label).assertIsOn() else switchOf(label).assertIsOff()
        }
    }

    @Test
    fun `P2 the terms card opens the instance's terms page and accept reaches the server`() {
        // A stub-server user is made and its token saved through the login use case, so that
        // settings shows an account whose terms are not yet accepted.
        val user = server.addUser("token", "user-1", "Ada")
        runBlocking { get<SaveTokenUseCase>()("token").getOrThrow() }
        tab(R.string.settings_title).performClick()
        val see = text(R.string.settings_terms_of_service_status_not_accepted_see_button)
        // The settings content appears asynchronously, and performScrollToNode needs the
        // scrollable node to exist.
        waitFor("terms card") { composeRule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(see))

        composeRule.onNodeWithText(see).performClick()
        // The expected address is server.url with tos-validation appended directly, with no
        // separator added.
        assertEquals("${server.url}tos-validation", nextBrowserIntent().dataString)
        returnFromBrowser()

        val accept = text(R.string.settings_terms_of_service_status_not_accepted_accept_button)
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(accept))
        // The accept button is clicked through its OnClick action, so the click does not depend on
        // the button being uncovered, as with the switches in P1.
        composeRule.onNodeWithText(accept).performSemanticsAction(SemanticsActions.OnClick)
        // Two waits are needed. The server flag shows that the request reached the stub; the card
        // leaving the screen shows that the view reacted to the acceptance.
        waitFor("accepted on the server") { user.tosAccepted }
        waitFor("card gone") { composeRule.onAllNodesWithText(accept).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `P3 contact and help opens its links, and the logs screen shows and copies the app's log lines`() {
        // A known line is logged through Kermit before the screen opens, giving the logs screen a
        // line to show and to copy.
        Logger.i("P3 a line the app logged")
        tab(R.string.settings_title).performClick()
        waitFor("settings") { composeRule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        // Contact and help is the top bar's end action.
        topBarEndButton().performClick()

        // Each of the three contact entries is opened in turn. The data of the browser intent it
        // sends is captured, and the test returns to the app before waiting for the next entry to
        // show again.
        val opened = listOf(R.string.settings_contact_forum_label, R.string.settings_issue_feature, R.string.settings_issue_bug).map {
            waitFor(text(it)) { composeRule.onAllNodesWithText(text(it)).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText(text(it)).performClick()
            nextBrowserIntent().dataString!!.also { returnFromBrowser() }
        }
        // Three distinct addresses mean each entry carries its own link. dataString!! fails if an
        // intent has no data.
        assertEquals(3, opened.distinct().size)
        assertTrue(opened.all { it.startsWith("http") })

        // After the last return from the browser, the contact list must be visible again before
        // its log entry can be clicked.
        waitFor("log entry") { composeRule.onAllNodesWithText(text(R.string.settings_contact_log_label)).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(text(R.string.settings_contact_log_label)).performClick()
        // The text is matched as a substring, so other text shown on the same line does not stop
        // the match.
        waitFor("log line") { composeRule.onAllNodes(hasText("P3 a line the app logged", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // a log longer than the screen scrolls
        composeRule.onNode(hasScrollAction() and hasAnyChild(hasText("P3 a line the app logged", substring = true))).assertExists()
        // The copy button is the top bar's end action.
        topBarEndButton().performClick()
        val clipboard = composeRule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip stays null until something is copied. The wait ends once the first clip
        // item's text contains the logged line.
        waitFor("copied") { clipboard.primaryClip?.getItemAt(0)?.text?.contains("P3 a line the app logged") == true }
    }
}
