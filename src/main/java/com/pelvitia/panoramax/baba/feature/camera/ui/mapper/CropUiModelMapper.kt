/*
 * Converts the crop type between the UI model and the CropValue used by the crop buttons. Each
 * `when` is exhaustive, so adding an entry to either enum stops compilation until both directions
 * cover it.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.ui.component.CropValue
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

/**
 * One-to-one with CropValue, and toCropUiModel is its exact inverse.
 */
fun CropModeUiModel.Type.toCropValue(): CropValue =
    when (this) {
        CropModeUiModel.Type.FULL -> CropValue.FULL
        CropModeUiModel.Type.WIDE -> CropValue.WIDE
        CropModeUiModel.Type.STANDARD -> CropValue.STANDARD
    }

fun CropValue.toCropUiModel(): CropModeUiModel.Type =
    when (this) {
        CropValue.FULL -> CropModeUiModel.Type.FULL
        CropValue.WIDE -> CropModeUiModel.Type.WIDE
        CropValue.STANDARD -> CropModeUiModel.Type.STANDARD
    }
