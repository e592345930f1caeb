/*
 * Converts between TimerModeUiModel and the TimerValue used by the timer ui component, keeping the
 * five durations matched by name.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.ui.component.TimerValue
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel

fun TimerModeUiModel.toTimerValue(): TimerValue =
    when (this) {
        TimerModeUiModel.ONE -> TimerValue.ONE
        TimerModeUiModel.THREE -> TimerValue.THREE
        TimerModeUiModel.FIVE -> TimerValue.FIVE
        TimerModeUiModel.TEN -> TimerValue.TEN
        TimerModeUiModel.TWENTY -> TimerValue.TWENTY
    }

/**
 * This is the inverse of toTimerValue, so the component's selection maps back to the same ui model
 * value it was built from.
 */
fun TimerValue.toTimerUiModel(): TimerModeUiModel =
    when (this) {
        TimerValue.ONE -> TimerModeUiModel.ONE
        TimerValue.THREE -> TimerModeUiModel.THREE
        TimerValue.FIVE -> TimerModeUiModel.FIVE
        TimerValue.TEN -> TimerModeUiModel.TEN
        TimerValue.TWENTY -> TimerModeUiModel.TWENTY
    }
