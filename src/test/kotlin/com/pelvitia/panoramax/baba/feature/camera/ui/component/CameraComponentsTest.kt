package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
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
class CameraComponentsTest {
    private val composeRule = createComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    private val componentActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivity).around(composeRule)

    @Test
    fun `the capture button takes a photo in photo mode and starts recording in sequence mode`() {
        val calls = mutableListOf<String>()
        val mode = mutableStateOf<CameraMode>(CameraMode.Photo)
        composeRule.setContent {
            CameraButton(
                cameraMode = mode.value,
                onTakePhotoClick = { calls += "photo" },
                onStartRecordingClick = { calls += "start" },
                onStopRecordingClick = { calls += "stop" },
            )
        }
        composeRule.onNodeWithContentDescription(app.getString(R.string.camera_mode_photo_a11y)).performClick()
        mode.value = CameraMode.Sequence(recording = false)
        composeRule.onNodeWithContentDescription(app.getString(R.string.camera_mode_sequence_a11y)).performClick()

        assertEquals(listOf("photo", "start"), calls)
    }
}
