/*
 * Turns the UI hand mode into a Material 3 FAB placement: right hand at End, left hand at Start.
 */
package com.pelvitia.panoramax.baba.core.ui.model

import androidx.compose.material3.FabPosition

/**
 * Floating buttons sit on the side of the hand that holds the phone.
 */
fun HandModeUiModel.toFabPosition(): FabPosition = when (this) {
    HandModeUiModel.RIGHT_HAND -> FabPosition.End
    HandModeUiModel.LEFT_HAND -> FabPosition.Start
}
