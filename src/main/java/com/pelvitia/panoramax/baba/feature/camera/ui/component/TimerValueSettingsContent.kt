/*
 * Adapts TimerSettings to a parameterless composable slot, capturing the timer value, modifier and
 * enabled flag, and passing the click callback in as its onTimerSelected parameter.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TimerValueSettingsContent(
    private val value: TimerValue,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: (TimerValue) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimerSettings(
            timerValue = value,
            onTimerSelected = onClick,
            modifier = modifier,
            enabled = enabled
        )
    }

}
