/*
 * Maps each domain HandMode to the UI value of the same name; a new HandMode breaks this
 * exhaustive when.
 */
package com.pelvitia.panoramax.baba.core.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel
import com.pelvitia.panoramax.baba.domain.model.HandMode

fun HandMode.toHandModeUiModel(): HandModeUiModel = when (this) {
    HandMode.RIGHT_HAND -> HandModeUiModel.RIGHT_HAND
    HandMode.LEFT_HAND -> HandModeUiModel.LEFT_HAND
}
