/*
 * Shows MapStyleDialog with two styles and checks that the current style's label is on screen and
 * that tapping the other style hands it to onMapStyleChanged.
 */
package com.pelvitia.panoramax.baba.core.ui.component.map

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class MapStyleDialogTest : ComposeTest() {
    @Test
    fun `lists the styles and reports the one tapped`() {
        var chosen: MapStyle? = null
        composeRule.setContent {
            MapStyleDialog(
                mapStyle = MapStyle.LIBERTY,
                mapStyles = persistentListOf(MapStyle.LIBERTY, MapStyle.IGN_SCAN),
                onMapStyleChanged = { chosen = it },
                onClose = {},
            )
        }
        composeRule.onNodeWithText(app.getString(MapStyle.LIBERTY.text)).assertExists()
        composeRule.onNodeWithText(app.getString(MapStyle.IGN_SCAN.text)).performClick()
        // runOnIdle waits until the click and any recomposition have been processed before chosen
        // is read.
        composeRule.runOnIdle { assertEquals(MapStyle.IGN_SCAN, chosen) }
    }
}
