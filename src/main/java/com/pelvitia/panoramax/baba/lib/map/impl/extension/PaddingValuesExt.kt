/*
 * Converts Compose padding from dp to whole pixels using the current screen density. Both
 * functions are composable because they read LocalDensity.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.extension

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection

import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPaddingValues

@Composable
internal fun PaddingValues.toMapPaddingValues(): MapPaddingValues {
    val density = LocalDensity.current
    with(density) {
        // The direction is fixed to left-to-right, so start and end always mean left and right,
        // even in right-to-left layouts. toInt truncates, so 10.5px becomes 10.
        return MapPaddingValues(
            start = calculateStartPadding(LayoutDirection.Ltr).toPx().toInt(),
            top = calculateTopPadding().toPx().toInt(),
            end = calculateEndPadding(LayoutDirection.Ltr).toPx().toInt(),
            bottom = calculateBottomPadding().toPx().toInt(),
        )
    }
}
@Composable
internal fun PaddingValues.toIntArray(): IntArray {
    val density = LocalDensity.current
    with(density) {
        // Order is left, top, end, bottom. At density 2.0, 8.dp on each side gives [16, 16, 16,
        // 16].
        return intArrayOf(
            calculateLeftPadding(LayoutDirection.Ltr).toPx().toInt(),
            calculateTopPadding().toPx().toInt(),
            calculateEndPadding(LayoutDirection.Ltr).toPx().toInt(),
            calculateBottomPadding().toPx().toInt()
        )
    }
}
