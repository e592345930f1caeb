/*
 * A top app bar whose container colour follows the scroll position of a lazy grid that it reads
 * but does not own.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A top app bar that is transparent over the top of the grid and fades to the surface colour once
 * the grid is scrolled past its first item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FadeTopAppBar(
    lazyGridState: LazyGridState,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf recomposes the bar only when this Boolean flips, not on every pixel scrolled.
    val scrolled by remember {
        // At item 0 with offset 0 this is false; one pixel of scroll, or any later first item,
        // makes it true.
        derivedStateOf { lazyGridState.firstVisibleItemIndex > 0 || lazyGridState.firstVisibleItemScrollOffset > 0 }
    }
    val surface = MaterialTheme.colorScheme.surface
    // Alpha is either 0 or 1, so the colour changes in a single step when scrolled flips.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = surface.copy(alpha = if (scrolled) 1f else 0f)),
    )
}
