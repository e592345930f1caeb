package com.pelvitia.panoramax.baba.core.ui.provider

import androidx.compose.runtime.compositionLocalOf
import com.pelvitia.panoramax.baba.core.ui.model.HandModeUiModel

/**
 * The user's hand mode, provided by MainActivity from the settings; right hand until then.
 */
val LocalHandMode = compositionLocalOf { HandModeUiModel.RIGHT_HAND }
