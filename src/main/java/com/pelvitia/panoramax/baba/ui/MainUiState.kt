package com.pelvitia.panoramax.baba.ui

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel

/**
 * Holds only the hand mode; a new instance is built for each observed value.
 */
data class MainUiState(
    val handModeUiModel: HandModeUiModel
) {
    companion object {
        // Initial state before the stored hand mode is known.
        fun start(): MainUiState = MainUiState(HandModeUiModel.RIGHT_HAND)
    }
}
