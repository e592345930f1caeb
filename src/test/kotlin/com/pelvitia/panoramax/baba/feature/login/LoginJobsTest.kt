/*
 * Runs the login flow through the whole app against the test photo server. It covers a token typed
 * after a visit to the account page, a switch of instance that sends later calls to another
 * server, and logout either by hand or by a 401. Each test signs in through the settings tab.
 * Tokens and user ids are read back from LoginApi and AccountApi, so the checks cover what was
 * stored and not only what the screen shows.
 */
package com.pelvitia.panoramax.baba.feature.login

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.api.SERVER_URL_PROPERTY
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.stub.server.PhotoServerStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LoginJobsTest : AppTest() {

    // The login stores outlive a test in this JVM: each test starts on the default instance.
    @Before
    fun firstInstance() = runBlocking {
        get<LoginApi>().setInstance(Instance.OsmFr(isInUse = true)).getOrThrow()
    }

    @Test
    fun `L1 the account page opens, an unknown token shows the error, a known one is stored with its user`() {
        // The server accepts only this token, for user id user-7 with the display name the test
        // waits for.
        server.addUser("good-token", "user-7", "Ada")
        openLoginFromSettings()

        openAccountPage(server.url)

        composeRule.onNode(hasSetTextAction()).performTextInput("bad-token")
        save()
        composeRule.waitUntil(10_000) { exists("Token error") }
        composeRule.onNodeWithText("Okay").performClick()
        // The rejected token must not be kept.
        assertNull(runBlocking { get<LoginApi>().getToken() })

        // Replaces the bad text rather than appending to it, so the field holds only the known
        // token.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("good-token")
        save()
        composeRule.waitUntil(10_000) { exists("Ada") }
        composeRule.onNode(hasText(text(R.string.login_button_logout))).assertExists()
        assertEquals("good-token", runBlocking { get<LoginApi>().getToken() })
        assertEquals("user-7", runBlocking { get<AccountApi>().observeUserId().first() })
    }

    @Test
    fun `L2 the chosen instance is stored and the next server calls go to its url`() {
        val ign = PhotoServerStub().start()
        // serverUrl reads baba.server.url.IGN before the general property, so only the IGN
        // instance is sent to this second server; the others keep their default url.
        System.setProperty("$SERVER_URL_PROPERTY.IGN", ign.url)
        try {
            ign.addUser("ign-token", "user-9", "Grace")
            openLoginFromSettings()
            // Clicking the name of the instance in use opens the instance list, which is ready
            // once a card shows the not-selected label.
            composeRule.onNodeWithText(text(R.string.instance_name_osm_fr)).performClick()
            composeRule.waitUntil(10_000) { exists(text(R.string.instance_card_selected_button_not_selected_label)) }
            // the cards come in the order of the instances: OSM France (in use), IGN, ...
            val notSelected = composeRule.onAllNodesWithText(text(R.string.instance_card_selected_button_not_selected_label))
            notSelected[0].performClick()
            // the selected card is now the second one
            composeRule.waitUntil(10_000) {
                // Waits for the list to settle: the selected card must sit lower than the first
                // not-selected card, which is now OSM France at the top.
                composeRule.onNodeWithText(text(R.string.instance_card_selected_button_selected_label)).getUnclippedBoundsInRoot().top >
                    notSelected[0].getUnclippedBoundsInRoot().top
            }
            // Goes back to the login screen, which now names IGN.
            composeRule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            composeRule.waitUntil(10_000) { exists(text(R.string.instance_name_ign)) }
            assertTrue(runBlocking { get<LoginApi>().observeSelectedInstance().first() } is Instance.Ign)
            // The account page must now be on the IGN server's url.
            openAccountPage(ign.url)

            // a token only the chosen instance knows
            composeRule.onNode(hasSetTextAction()).performTextInput("ign-token")
            save()
            composeRule.waitUntil(10_000) { exists("Grace") }
            assertEquals("user-9", runBlocking { get<AccountApi>().observeUserId().first() })
        } finally {
            ign.close()
            // Clearing the property keeps later tests in this JVM on the default server.
            System.clearProperty("$SERVER_URL_PROPERTY.IGN")
        }
    }

    @Test
    fun `L3 logout in settings clears the token and the user, a 401 clears the login`() {
        logIn()
        tab(R.string.settings_title).performClick()
        composeRule.waitUntil(10_000) { exists("Ada") }
        composeRule.onNode(hasText(text(R.string.login_button_logout))).performClick()
        composeRule.onNodeWithText(text(R.string.button_confirm)).performClick()
        composeRule.waitUntil(10_000) { !exists("Ada") }
        composeRule.onNode(hasText(text(R.string.login_button_login))).assertExists()
        assertNull(runBlocking { get<LoginApi>().getToken() })
        assertNull(runBlocking { get<AccountApi>().observeUserId().first() })

        // logged in again, the token is then revoked on the server: its next call answers 401
        logIn()
        composeRule.waitUntil(10_000) { exists("Ada") }
        // The token is changed only in the store, so the screen still shows the user until a
        // server call fails.
        runBlocking { get<LoginApi>().setToken("revoked").getOrThrow() }
        // the small screen's floating button covers the card: the button is pressed through its semantics
        composeRule.onNodeWithText(text(R.string.settings_terms_of_service_status_not_accepted_accept_button))
            .performSemanticsAction(SemanticsActions.OnClick)
        composeRule.waitUntil(10_000) { !exists("Ada") }
        composeRule.onNode(hasText(text(R.string.login_button_login))).assertExists()
        // The 401 clears the stored token, just as logout does.
        assertNull(runBlocking { get<LoginApi>().getToken() })
    }


    private fun openLoginFromSettings() {
        tab(R.string.settings_title).performClick()
        composeRule.onNode(hasText(text(R.string.login_button_login))).performClick()
        composeRule.waitUntil(10_000) { exists(text(R.string.login_step_1_description)) }
    }

    /**
     * Finds the save button by its fixed English content description.
     */
    private fun save() = composeRule.onNode(hasContentDescription("Save credentials")).performClick()

    /** Opens the account page of the server at [url] in a Custom Tab, then comes back to the token step. */
    private fun openAccountPage(url: String) {
        composeRule.onNodeWithText(text(R.string.login_step_1_description)).performClick()
        // The browser intent must carry the instance's url with account appended; serverUrl always
        // ends that url with a slash, so the join gives the account page.
        assertEquals("${url}account", nextBrowserIntent().dataString)
        returnFromBrowser()
    }
}
