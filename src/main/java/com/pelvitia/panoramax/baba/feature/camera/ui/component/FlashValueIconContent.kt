/*
 * Adapts FlashIcon to a composable taking only the selected flag, with the flash value, enabled
 * flag and click callback captured when the instance is built.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable

class FlashValueIconContent(
    private val value: FlashValue,
    private val enabled: Boolean,
    private val onClick: (FlashValue) -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(selected: Boolean) {
        FlashIcon(
            flashValue = value,
            enabled = enabled,
            selected = selected,
            onFlashClick = onClick
        )
    }

}
