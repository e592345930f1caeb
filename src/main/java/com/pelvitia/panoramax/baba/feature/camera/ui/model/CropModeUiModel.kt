/*
 * Holds a crop aspect ratio paired with one of three named frame types.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model

data class CropModeUiModel(val ratio: Float, val type: Type) {
    enum class Type { FULL, WIDE, STANDARD }
}
