/*
 * Renders StreetViewCompose for a 300×200 JPEG written to a temporary folder. It then walks the
 * view tree to find the attached PLManager, waiting until hotspot 28 exists. The flat image must
 * keep the photo's 1.5 aspect ratio, and no sphere texture may be set. Touching hotspot 28 must
 * call only the first of the two callbacks.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalView
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLFlatImage
import com.tortelio.PLManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class StreetViewComposeTest : ComposeTest() {
    @Before fun resetImageLoader() = coil.Coil.reset() // the shared image loader of an earlier test's application

    @get:Rule val folder = TemporaryFolder()

    @Test
    fun `a flat photo is shown in front of the camera and the up arrow calls its callback`() {
        val photo = File(folder.root, "photo.jpg")
        // 300 by 200 gives the 1.5 width-to-height ratio checked on the flat image.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var upClicks = 0
        var downClicks = 0
        lateinit var root: View
        composeRule.setContent {
            root = LocalView.current
            StreetViewCompose(StreetViewImage(photo.absolutePath, false), -40f, true, true, { upClicks++ }, { downClicks++ })
        }

        var manager: PLManager? = null
        // The manager is looked up again on each poll, for up to 10 s, because the viewer is set
        // up after composition.
        composeRule.waitUntil(10_000) {
            manager = findManager(root)
            manager?.panorama?.hotspots?.any { it.identifier == 28L } == true
        }
        val panorama = manager!!.panorama!!
        // The first hotspot is taken to be the flat image.
        val flatImage = panorama.hotspots.first() as PLFlatImage
        assertEquals(300f / 200f, flatImage.mWidth / flatImage.mHeight)
        // Every texture slot is null, so no sphere is drawn.
        assertTrue(panorama.textures.all { it == null })

        // touchHotspot returns true, and the up callback ran exactly once while the down callback
        // never ran.
        composeRule.runOnIdle { assertTrue(manager!!.touchHotspot(28L)) }
        assertEquals(1, upClicks)
        assertEquals(0, downClicks)
    }

    /**
     * Depth first: the view itself, then each child in order, returning the first PLManager found.
     */
    private fun findManager(view: View): PLManager? =
        PLManager.of(view)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findManager(group.getChildAt(it)) } }
}
