/*
 * Three crop modes, which CropSettings reverses to show as STANDARD, WIDE, FULL.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

/**
 * The crop choices offered by CropSettings, listed there in reverse declaration order.
 */
enum class CropValue {
    FULL,
    WIDE,
    STANDARD,
}
