/*
 * Checks which option sits in the camera's top end corner in each mode, and that a timer choice
 * reaches its callback. The state is held in a Compose state, so a copy with another mode
 * recomposes the layout; the reported timer mode is captured in a local variable.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel
import com.ujizin.camposer.state.CameraState
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraTopEndLayoutTest : ComposeTest() {
    private fun string(id: Int) = app.getString(id)

    @Test
    fun `photo mode offers the flash, sequence mode the timer, whose choice is reported after the list opens`() {
        var chosen: TimerModeUiModel? = null
        val state = mutableStateOf(CameraUiState())
        composeRule.setContent {
            CameraTopEndLayout(state.value, CameraState(), enabled = true, onFlashModeChanged = {}, onTimerModeChanged = { chosen = it })
        }
        // The default state is in photo mode with the flash off: that button shows once, and no
        // timer button shows.
        composeRule.onAllNodesWithContentDescription(string(R.string.camera_photo_flash_off_a11y)).assertCountEquals(1)
        composeRule.onAllNodesWithContentDescription(string(R.string.camera_photo_timer_one_a11y)).assertCountEquals(0)

        state.value = state.value.copy(cameraMode = CameraMode.Sequence(false))
        // The first click opens the list of timer options; only then can the TEN option be
        // clicked, and its click sets chosen.
        composeRule.onNodeWithContentDescription(string(R.string.camera_photo_timer_one_a11y)).performClick()
        composeRule.onNodeWithContentDescription(string(R.string.camera_photo_timer_ten_a11y)).performClick()
        assertEquals(TimerModeUiModel.TEN, chosen)
    }
}
