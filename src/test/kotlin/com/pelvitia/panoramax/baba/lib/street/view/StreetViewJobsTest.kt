/*
 * App-level test in which a user's collection with a 400×200 photo marked 360 and a 300×200 plain
 * photo sits on the stub server before login. After the token is saved, the test opens the
 * sequence walk and its first photo, then uses hotspots UP and DOWN to move between the photos.
 * The sphere is recognised by its texture width of 400 and the flat view by its 1.5 ratio. The
 * manager and its parts are looked up again from the window's decor view on every call.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.view.View
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvitia.panoramax.baba.AppTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.feature.map.findView
import com.pelvitia.panoramax.baba.feature.map.jpeg
import com.pelvitia.panoramax.baba.feature.map.uploadCollection
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLFlatImage
import com.tortelio.PLManager
import com.tortelio.PLTexture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StreetViewJobsTest : AppTest() {

    @Test
    fun `V1 a photo of a sequence's detail shows as a sphere or a flat image and the arrows move along`() {
        // Sent from another device before the user logs in here.
        server.addUser("token", "user-1", "Ada")
        uploadCollection(server, "token", jpeg(400, 200, 48.85 to 2.35, is360 = true), jpeg(300, 200, 48.851 to 2.351))
        runBlocking { get<SaveTokenUseCase>()("token").getOrThrow() }
        // Waits up to 10 s for the sequence titled walk to show after login.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("walk")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("walk").performClick()
        val photo = hasContentDescription(text(R.string.sequence_detail_photo_a11y))
        // Both photos of the sequence must be listed before the first one is opened.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(photo).fetchSemanticsNodes().size == 2 }

        composeRule.onAllNodes(photo)[0].performClick()
        // A texture width of 400 shows the 360 photo mapped onto the sphere.
        composeRule.waitUntil(10_000) { sphereWidth() == 400 }
        assertTrue(flatImage() == null)

        // UP must be handled, and it moves to the flat second photo.
        composeRule.runOnIdle { assertTrue(manager()!!.touchHotspot(UP)) }
        composeRule.waitUntil(10_000) { flatImage() != null }
        assertEquals(300f / 200f, flatImage()!!.mWidth / flatImage()!!.mHeight)

        composeRule.runOnIdle { assertTrue(manager()!!.touchHotspot(DOWN)) }
        // DOWN goes back, so the flat image disappears and the 400-wide sphere returns.
        composeRule.waitUntil(10_000) { flatImage() == null && sphereWidth() == 400 }
    }

    private fun manager(): PLManager? =
        findView<View>(composeRule.activity.window.decorView) { PLManager.of(it) != null }?.let { PLManager.of(it) }

    /**
     * Width of the panorama's first texture image; null while there is no manager, texture or
     * image.
     */
    private fun sphereWidth(): Int? = (manager()?.panorama?.textures?.firstOrNull() as? PLTexture)?.image?.width

    /**
     * The first hotspot that is a PLFlatImage, or null if there is none.
     */
    private fun flatImage(): PLFlatImage? = manager()?.panorama?.hotspots?.filterIsInstance<PLFlatImage>()?.firstOrNull()

    /**
     * Hotspot identifiers for the up and down arrows. UP is also the 28 used in
     * StreetViewComposeTest.
     */
    private companion object {
        const val UP = 28L
        const val DOWN = 29L
    }
}
