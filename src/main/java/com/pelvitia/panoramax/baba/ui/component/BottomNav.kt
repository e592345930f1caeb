/*
 * Renders a Material 3 navigation bar from a list of tabs, showing and hiding it with a vertical
 * expand and shrink animation.
 */
package com.pelvitia.panoramax.baba.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * The tab bar: shown only while [visible], with [selected] highlighted; a tap on a tab calls
 * [onItemClick].
 */
@Composable
fun BottomNav(
    items: ImmutableList<BottomNavItem>,
    selected: BottomNavItem,
    visible: Boolean,
    onItemClick: (BottomNavItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While hidden, AnimatedVisibility removes the bar's content once the shrink ends, so its tabs
    // are no longer in the tree.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        NavigationBar {
            items.forEach { item ->
                val label = stringResource(item.label)
                // A tap on the tab already selected does nothing, so onItemClick only receives a
                // different tab. The string resource is resolved once and used as both the label
                // and the icon description.
                NavigationBarItem(
                    selected = item == selected,
                    onClick = { if (item != selected) onItemClick(item) },
                    icon = { Icon(item.icon, contentDescription = label) },
                    label = { Text(label) },
                )
            }
        }
    }
}
