/*
 * Base class for full-app Robolectric tests, where each test launches MainActivity with the app's
 * own Koin graph against a PhotoServerStub shared by the whole test class. The rule chain logs out
 * before launch and stops Koin afterwards. The helpers find strings, tabs and Koin objects, log a
 * user in, and wait for and answer the browser intent the app starts.
 */
package com.pelvitia.panoramax.baba

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import com.pelvitia.panoramax.baba.api.SERVER_URL_PROPERTY
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.LogoutUseCase
import com.pelvitia.panoramax.baba.stub.server.PhotoServerStub
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test of the app as its users start it: App's Koin graph, MainActivity, the stand-in server. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val composeRule = createAndroidComposeRule<MainActivity>()

    // DataStore keeps one store per file for the whole process: each test starts logged out, before
    // the activity starts (a server call it made with an earlier test's login could answer 401 later
    // and clear this test's). Koin stops once the activity is closed.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = runBlocking { get<LogoutUseCase>()() }
        override fun after() { stopKoin() }
    }).around(composeRule)

    fun text(id: Int, vararg args: Any): String = composeRule.activity.getString(id, *args)

    // A tab is its selectable label: the same text may also be the screen's title.
    fun tab(id: Int) = composeRule.onNode(hasText(text(id)) and isSelectable())

    fun exists(text: String) = composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Resolves from the Koin graph that is currently started; GlobalContext.get() throws if none
     * is.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Logs in through the app's own use case with a user the server knows. */
    fun logIn(token: String = "token", id: String = "user-1", name: String = "Ada") {
        // The server learns the user first, then the token is saved through SaveTokenUseCase, and
        // getOrThrow turns a failed save into a test failure.
        server.addUser(token, id, name)
        runBlocking { get<SaveTokenUseCase>()(token).getOrThrow() }
    }

    /** The Custom Tab the app starts next; its URL is read from the store off the main thread first. */
    fun nextBrowserIntent(): Intent {
        val activity = shadowOf(composeRule.activity)
        // Polls up to 100 times, waiting for idle and then sleeping 50 ms after each miss, so
        // about 5 s at most. If no activity was started, firstNotNullOf throws
        // NoSuchElementException.
        val intent = (1..100).firstNotNullOf {
            composeRule.waitForIdle()
            activity.nextStartedActivity ?: null.also { Thread.sleep(50) }
        }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The session extra marks the intent as a Custom Tab rather than a plain ACTION_VIEW.
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
        return intent
    }

    /** The user comes back from the browser tab, which then closes. */
    fun returnFromBrowser() {
        // Going from RESUMED to STARTED pauses the activity and going back to RESUMED resumes it,
        // as happens when the browser tab closes.
        composeRule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        composeRule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        composeRule.waitForIdle()
    }

    companion object {
        lateinit var server: PhotoServerStub

        @BeforeClass @JvmStatic
        fun startServer() {
            server = PhotoServerStub().start()
            // The app reads its server URL from this system property, so it is set before any test
            // in the class launches the activity.
            System.setProperty(SERVER_URL_PROPERTY, server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.close()
            System.clearProperty(SERVER_URL_PROPERTY)
        }
    }
}
