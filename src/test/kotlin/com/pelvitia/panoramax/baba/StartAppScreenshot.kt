/*
 * Starts MainActivity under Robolectric against a local PhotoServerStub, selects the
 * bottom-navigation tab named by a system property, optionally taps a text, and saves the root
 * composable as a PNG. The server rule is the outer rule of the chain, so the stub is running and
 * its URL is in SERVER_URL_PROPERTY before the activity starts. It is torn down only after the
 * activity has closed.
 */
package com.pelvitia.panoramax.baba

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import com.pelvitia.panoramax.baba.api.SERVER_URL_PROPERTY
import com.pelvitia.panoramax.baba.stub.server.PhotoServerStub
import com.pelvitia.panoramax.baba.ui.component.BottomNavItem
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Starts the app as its users do (App, MainActivity, the stand-in server with user token `token`),
 * opens the tab `-Dbaba.tab=sequences|map|settings`, then taps the text `-Dbaba.click=…` if given,
 * and saves the screen to target/screenshots/<tab>[-<click>].png.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppScreenshot {
    /**
     * Must match a BottomNavItem constant once upper-cased: "map" is looked up as "MAP" below, and
     * an unknown name throws IllegalArgumentException from valueOf.
     */
    private val tab = System.getProperty("baba.tab") ?: "sequences"
    private val click: String? = System.getProperty("baba.click")

    private val server = object : ExternalResource() {
        lateinit var stub: PhotoServerStub
        override fun before() {
            stub = PhotoServerStub().start()
            stub.addUser(token = "token", id = "user", name = "User")
            System.setProperty(SERVER_URL_PROPERTY, stub.url)
        }
        override fun after() {
            // Stops the Koin context so that a later test in the same JVM can start a new one.
            stopKoin()
            stub.close()
            System.clearProperty(SERVER_URL_PROPERTY)
        }
    }
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(server).around(composeRule)

    @Test
    fun screenshot() {
        val item = BottomNavItem.valueOf(tab.uppercase())
        // hasText alone could also match a title with the same label; requiring a selectable node
        // narrows the match to the tab, and onNode fails if more than one node still matches.
        composeRule.onNode(hasText(composeRule.activity.getString(item.label)) and isSelectable()).performClick()
        click?.let { composeRule.onNodeWithText(it).performClick() }
        composeRule.waitForIdle()

        // listOfNotNull drops an absent click, so tab map alone gives map.png and click Layers
        // gives map-Layers.png. The path is relative to the working directory.
        val file = File("target/screenshots", listOfNotNull(tab, click).joinToString("-") + ".png")
        // outputStream cannot create a file in a missing folder, so the folder is made first.
        file.parentFile.mkdirs()
        file.outputStream().use {
            composeRule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${file.absolutePath}")
    }
}
