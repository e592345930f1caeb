/*
 * Adapts CropSettings to a parameterless composable slot by capturing the possibly null crop
 * value, modifier, enabled flag and click callback when constructed, then passing them through
 * unchanged.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CropValueSettingsContent(
    private val value: CropValue?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: (CropValue) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CropSettings(
            value = value,
            modifier = modifier,
            enabled = enabled,
            onClick = onClick
        )
    }
}
