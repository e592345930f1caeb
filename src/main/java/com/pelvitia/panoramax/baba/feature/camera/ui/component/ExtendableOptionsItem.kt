package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable

/**
 * One option of an ExtendableOptions row: whether it is the chosen one, and how it draws given
 * that flag.
 */
data class ExtendableOptionsItem(
    val selected: Boolean,
    val content: @Composable (Boolean) -> Unit,
)
