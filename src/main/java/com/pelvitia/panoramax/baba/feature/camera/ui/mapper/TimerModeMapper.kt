/*
 * Converts timer settings one to one between the domain TimerMode and TimerModeUiModel, with the
 * five durations matched by name in both directions.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.TimerModeUiModel

fun TimerMode.toUiModel() =
    when (this) {
        TimerMode.ONE -> TimerModeUiModel.ONE
        TimerMode.THREE -> TimerModeUiModel.THREE
        TimerMode.FIVE -> TimerModeUiModel.FIVE
        TimerMode.TEN -> TimerModeUiModel.TEN
        TimerMode.TWENTY -> TimerModeUiModel.TWENTY
    }

fun TimerModeUiModel.toDomain() =
    when (this) {
        TimerModeUiModel.ONE -> TimerMode.ONE
        TimerModeUiModel.THREE -> TimerMode.THREE
        TimerModeUiModel.FIVE -> TimerMode.FIVE
        TimerModeUiModel.TEN -> TimerMode.TEN
        TimerModeUiModel.TWENTY -> TimerMode.TWENTY
    }
