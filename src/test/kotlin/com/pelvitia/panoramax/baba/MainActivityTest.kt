/*
 * Drives the full app through its tabs and settings. It checks the start tab, and that leaving the
 * tabs for a non-tab screen hides the bar. It checks that the stored layout direction moves the
 * floating buttons. It checks that the login step opens the account page in a Custom Tab and comes
 * back to the same step.
 */
package com.pelvitia.panoramax.baba

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.width
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun `S1 starts on the sequences list, the tabs open their screens and a non-tab screen hides the bar`() {
        tab(R.string.sequences_title).assertIsSelected()
        composeRule.onNodeWithText(text(R.string.sequences_empty_title)).assertExists()

        tab(R.string.bottom_nav_map).performClick()
        tab(R.string.bottom_nav_map).assertIsSelected()
        tab(R.string.sequences_title).assertIsNotSelected()

        tab(R.string.settings_title).performClick()
        tab(R.string.settings_title).assertIsSelected()
        composeRule.onNodeWithText(text(R.string.login_button_login)).performClick()

        composeRule.onNodeWithText(text(R.string.login_step_1_description)).assertExists()
        // No selectable node remains, so the bar's tabs are gone from the tree rather than just
        // covered by the screen.
        composeRule.onAllNodes(isSelectable()).assertCountEquals(0)
    }

    @Test
    fun `S2 the stored hand mode moves the floating buttons to its side`() {
        tab(R.string.settings_title).performClick()
        val width = composeRule.onRoot().getUnclippedBoundsInRoot().width
        val login = composeRule.onNodeWithText(text(R.string.login_button_login))
        // The login button starts in the right quarter: with a root 400 dp wide, its right edge
        // must be beyond 300 dp.
        assertTrue(login.getUnclippedBoundsInRoot().right > width * 3 / 4)

        runBlocking { get<SettingsRepository>().updateLayoutDirection(LayoutDirection.RTL) }
        // The new setting reaches the screen asynchronously, hence the wait of up to 10 s for the
        // button to cross into the left quarter.
        composeRule.waitUntil(10_000) { login.getUnclippedBoundsInRoot().left < width / 4 }
    }

    @Test
    fun `S3 the browser tab opens the URL in a Custom Tab and goes back on return`() {
        tab(R.string.settings_title).performClick()
        composeRule.onNodeWithText(text(R.string.login_button_login)).performClick()
        composeRule.onNodeWithText(text(R.string.login_step_1_description)).performClick()
        // The expected URL is server.url followed directly by account, with no separator added.
        assertEquals("${server.url}account", nextBrowserIntent().dataString)
        // The waiting spinner is in the middle of the screen.
        val spinner = composeRule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).getUnclippedBoundsInRoot()
        assertEquals(composeRule.onRoot().getUnclippedBoundsInRoot().width / 2, (spinner.left + spinner.right) / 2)

        returnFromBrowser()
        // Coming back from the browser leaves the same login step on screen rather than moving on.
        composeRule.onNodeWithText(text(R.string.login_step_1_description)).assertExists()
    }
}
