/*
 * Maps FlashModeUiModel to camposer's FlashMode for the camera and to the FlashValue used by the
 * ui component, and maps FlashValue back to FlashModeUiModel.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.ui.component.FlashValue
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel
import com.ujizin.camposer.state.FlashMode

fun FlashModeUiModel.toFlashMode() =
    when (this) {
        FlashModeUiModel.ON -> FlashMode.On
        FlashModeUiModel.AUTO -> FlashMode.Auto
        FlashModeUiModel.OFF -> FlashMode.Off
        // ALWAYS goes to camposer as Off, the same as OFF, so this output alone cannot tell them
        // apart. The FlashValue mappings keep ALWAYS distinct.
        FlashModeUiModel.ALWAYS -> FlashMode.Off
    }

fun FlashModeUiModel.toFlashValue() =
    when (this) {
        FlashModeUiModel.ON -> FlashValue.ON
        FlashModeUiModel.AUTO -> FlashValue.AUTO
        FlashModeUiModel.OFF -> FlashValue.OFF
        FlashModeUiModel.ALWAYS -> FlashValue.ALWAYS
    }

fun FlashValue.toFlashUiModel() =
    when (this) {
        FlashValue.ON -> FlashModeUiModel.ON
        FlashValue.AUTO -> FlashModeUiModel.AUTO
        FlashValue.OFF -> FlashModeUiModel.OFF
        FlashValue.ALWAYS -> FlashModeUiModel.ALWAYS
    }
