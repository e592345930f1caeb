/*
 * Adapts TimerIcon to a composable taking only the selected flag, with the timer value, enabled
 * flag and click callback fixed when the instance is built.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable

class TimerValueIconContent(
    private val value: TimerValue,
    private val enabled: Boolean,
    private val onClick: (TimerValue) -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(selected: Boolean) {
        TimerIcon(
            value = value,
            enabled = enabled,
            selected = selected,
            onClick = onClick
        )
    }

}
