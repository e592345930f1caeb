/*
 * Adapts CropIcon to a composable that takes only the selected flag, fixing the possibly null crop
 * value, the enabled flag and the click callback at construction.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable

class CropValueIconContent(
    private val value: CropValue?,
    private val enabled: Boolean,
    private val onClick: (CropValue) -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(selected: Boolean) {
        CropIcon(
            value = value,
            enabled = enabled,
            selected = selected,
            onClick = onClick
        )
    }

}
