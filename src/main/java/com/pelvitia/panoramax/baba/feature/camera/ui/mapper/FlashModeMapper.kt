/*
 * Converts flash settings one to one between the domain FlashMode and FlashModeUiModel, so each of
 * the four values comes back unchanged after a round trip.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.ui.model.FlashModeUiModel

fun FlashMode.toUiModel() =
    when (this) {
        FlashMode.OFF -> FlashModeUiModel.OFF
        FlashMode.ON -> FlashModeUiModel.ON
        FlashMode.AUTO -> FlashModeUiModel.AUTO
        FlashMode.ALWAYS -> FlashModeUiModel.ALWAYS
    }

/**
 * The when covers every case, so a new enum value will not compile until it is mapped here.
 */
fun FlashModeUiModel.toDomain() =
    when (this) {
        FlashModeUiModel.OFF -> FlashMode.OFF
        FlashModeUiModel.ON -> FlashMode.ON
        FlashModeUiModel.AUTO -> FlashMode.AUTO
        FlashModeUiModel.ALWAYS -> FlashMode.ALWAYS
    }
