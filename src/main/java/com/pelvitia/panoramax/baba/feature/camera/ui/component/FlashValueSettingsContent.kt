/*
 * Adapts FlashSettings to a parameterless composable slot, capturing the flash value, modifier and
 * enabled flag, and handing the click callback over as its onFlashSelected parameter.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FlashValueSettingsContent(
    private val value: FlashValue,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: (FlashValue) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FlashSettings(
            flashValue = value,
            modifier = modifier,
            enabled = enabled,
            onFlashSelected = onClick
        )
    }

}
