package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

/**
 * Saves a mode the user chose (flash, crop) before the state shows it.
 */
typealias ModeChangedCallback<T> = suspend (T) -> Unit

/**
 * Reads the saved photo flash mode, which comes back when the camera returns to photo mode.
 */
typealias PhotoFlashModeCallback = suspend () -> FlashModeUiModel
