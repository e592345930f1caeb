/*
 * Converts crop modes both ways between the domain enum and the UI model. Each `when` is
 * exhaustive, so a new enum entry stops compilation until both functions handle it.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.CropModeUiModel

/**
 * The ratio travels with the type, so the preview can crop without knowing the domain enum.
 */
fun CropMode.toUiModel() =
    CropModeUiModel(
        ratio = ratio,
        type = when (this) {
            CropMode.FULL -> CropModeUiModel.Type.FULL
            CropMode.WIDE -> CropModeUiModel.Type.WIDE
            CropMode.STANDARD -> CropModeUiModel.Type.STANDARD
        },
    )

/**
 * Only the type is needed here, because the ratio belongs to the domain enum that comes back.
 */
fun CropModeUiModel.Type.toDomain() =
    when (this) {
        CropModeUiModel.Type.FULL -> CropMode.FULL
        CropModeUiModel.Type.WIDE -> CropMode.WIDE
        CropModeUiModel.Type.STANDARD -> CropMode.STANDARD
    }
