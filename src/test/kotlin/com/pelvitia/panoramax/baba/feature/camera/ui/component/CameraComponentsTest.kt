/*
 * Checks that the capture button calls back according to the camera mode it is given. The mode
 * lives in a Compose state, so changing it recomposes the button. Each mode's button is found by
 * its own content description, and the list of recorded calls shows which callback each click
 * reached.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraComponentsTest : ComposeTest() {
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
        // Not recording, so the sequence button must start a recording; a "stop" in the list would
        // mean the wrong callback was used.
        mode.value = CameraMode.Sequence(recording = false)
        composeRule.onNodeWithContentDescription(app.getString(R.string.camera_mode_sequence_a11y)).performClick()

        assertEquals(listOf("photo", "start"), calls)
    }
}
