package com.pelvitia.panoramax.baba.feature.settings

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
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
    private fun waitFor(what: String = "", condition: () -> Boolean) {
        repeat(200) {
            composeRule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("still not so after 10 s: $what")
    }

    /** The switch on the row of the given label. */
    private fun switchOf(id: Int): SemanticsNodeInteraction {
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(text(id)))
        val label = composeRule.onNodeWithText(text(id)).fetchSemanticsNode().boundsInRoot
        val switches = composeRule.onAllNodes(isToggleable())
        return switches[switches.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - label.center.y) < 40f }]
    }

    @Test
    fun `P1 each switch flips, is what the camera and the send chain read (the SD card one needs a card), and stays after a restart`() {
        val api = get<SettingsApi>()
        val readers: Map<Int, suspend () -> Boolean> = mapOf(
            R.string.settings_missing_location_label to api::isMissingLocationEnabled,
            R.string.settings_low_brightness_label to api::isLowBrightnessEnabled,
            R.string.settings_send_only_wifi_label to api::isSendOnlyWifiEnabled,
            R.string.settings_remove_photos_after_published_label to api::isRemovePhotosAfterPublishedEnabled,
            R.string.settings_keep_camera_zoom_label to api::isKeepCameraZoomEnabled,
            R.string.settings_show_accuracy_label to api::isShowAccuracyEnabled,
        )
        tab(R.string.settings_title).performClick()
        val flipped = readers.mapValues { (label, read) ->
            val before = runBlocking { read() }
            // The floating login button may stand over a switch of this small screen: the switch is
            // toggled through its own click action.
            switchOf(label).performSemanticsAction(SemanticsActions.OnClick)
            waitFor(text(label) + " from $before") { runBlocking { read() } != before }
            !before
        }

        composeRule.activityRule.scenario.recreate()
        flipped.forEach { (label, on) ->
            waitFor { composeRule.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            if (on) switchOf(label).assertIsOn() else switchOf(label).assertIsOff()
        }
    }
}
