/*
 * Groups a base color with its on-color and container pair for theming.
 */
package com.pelvitia.panoramax.baba.core.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)
