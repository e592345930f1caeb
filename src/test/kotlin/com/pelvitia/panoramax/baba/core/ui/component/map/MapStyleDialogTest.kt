package com.pelvitia.panoramax.baba.core.ui.component.map

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapStyleDialogTest {
    private val composeRule = createComposeRule()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    private val componentActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivity).around(composeRule)

    @Test
    fun `lists the styles and reports the one tapped`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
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
        composeRule.runOnIdle { assertEquals(MapStyle.IGN_SCAN, chosen) }
    }
}
