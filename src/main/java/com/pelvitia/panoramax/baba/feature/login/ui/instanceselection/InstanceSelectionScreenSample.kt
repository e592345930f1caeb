package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import androidx.compose.runtime.Composable

// Instance selection screen with a no-op close action.
internal val instanceSelectionScreenSample: @Composable () -> Unit = {
    InstanceSelectionScreen(onBack = {})
}
