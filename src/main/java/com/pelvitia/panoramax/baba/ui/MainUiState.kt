package com.pelvitia.panoramax.baba.ui

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.ui.model.LayoutDirectionUiModel

/**
 * Holds the hand mode and the layout direction that follows it.
 */
data class MainUiState(
    val handModeUiModel: HandModeUiModel,
    val layoutDirectionUiModel: LayoutDirectionUiModel = LayoutDirectionUiModel.LTR,
) {
    companion object {
        // Initial state before the stored hand mode is known.
        fun start(): MainUiState = MainUiState(HandModeUiModel.RIGHT_HAND)
    }
}
