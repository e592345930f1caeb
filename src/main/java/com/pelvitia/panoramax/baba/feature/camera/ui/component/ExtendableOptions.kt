/*
 * Draws a row of options clipped to a circle shape on the theme's primary container colour, and
 * shows or hides each option with an animation. The shared state object is created once per
 * composition and decides whether unselected options appear. Selected options stay visible whether
 * the row is extended or collapsed.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Because remember has no keys, timeoutMs and initialValue are read only on the first composition,
 * and later arguments do not rebuild the state.
 */
@Composable
fun rememberExtendableOptionsState(
    timeoutMs: Long? = null,
    initialValue: ExtendableOptionsValue = ExtendableOptionsValue.COLLAPSED,
): ExtendableOptionsState = remember {
    ExtendableOptionsState(timeoutMs, initialValue)
}

@Composable
fun ExtendableOptions(
    modifier: Modifier = Modifier,
    items: ImmutableList<ExtendableOptionsItem> = persistentListOf(),
    extendableOptionsState: ExtendableOptionsState = rememberExtendableOptionsState(),
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each item gets its own AnimatedVisibility, so with nothing selected a collapsed row
        // shows no options.
        items.forEach {
            // Unselected options are only shown while the options are extended
            AnimatedVisibility(visible = extendableOptionsState.isExtended() || it.selected) {
                // The selected flag is passed on so each item can render its own selected look.
                it.content(it.selected)
            }
        }
    }
}

@Composable
private fun ExtendableOptionsPreview() = AppTheme {

}
