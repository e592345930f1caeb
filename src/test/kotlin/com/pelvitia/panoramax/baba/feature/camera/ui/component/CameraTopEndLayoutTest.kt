package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.ujizin.camposer.state.CameraState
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
class CameraTopEndLayoutTest {
    private val composeRule = createComposeRule()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    private val componentActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(componentActivity).around(composeRule)

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id)

    @Test
    fun `photo mode offers the flash, sequence mode the timer, whose choice is reported after the list opens`() {
        var chosen: TimerModeUiModel? = null
        val state = mutableStateOf(CameraUiState())
        composeRule.setContent {
            CameraTopEndLayout(state.value, CameraState(), enabled = true, onFlashModeChanged = {}, onTimerModeChanged = { chosen = it })
        }
        composeRule.onAllNodesWithContentDescription(string(R.string.camera_photo_flash_off_a11y)).assertCountEquals(1)
        composeRule.onAllNodesWithContentDescription(string(R.string.camera_photo_timer_one_a11y)).assertCountEquals(0)

        state.value = state.value.copy(cameraMode = CameraMode.Sequence(false))
        composeRule.onNodeWithContentDescription(string(R.string.camera_photo_timer_one_a11y)).performClick()
        composeRule.onNodeWithContentDescription(string(R.string.camera_photo_timer_ten_a11y)).performClick()
        assertEquals(TimerModeUiModel.TEN, chosen)
    }
}
