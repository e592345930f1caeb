package com.pelvitia.panoramax.baba.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * Resolves the backstack entry that is visually behind the currently-shown modal, if any.
 *
 * Dialog destinations are filtered out of [NavController.visibleEntries] to recover the screen
 * under the modal; when none is found, the current backstack entry is returned.
 */
@Composable
fun NavController.currentBackstackEntryUnderModal(): NavBackStackEntry? {
    val currentBackStackEntry by currentBackStackEntryAsState()
    // Recomputed only when the current entry changes; visibleEntries.value is read once here, not
    // collected.
    return remember(currentBackStackEntry) {
        visibleEntries.value.lastOrNull { it.destination !is DialogNavigator.Destination } ?: currentBackStackEntry
    }
}

/**
 * A graph's start destination reports the graph's route instead of its own, so entering a nested
 * graph reads as that graph.
 */
fun NavBackStackEntry.getCurrentDestination() =
    if (destination.parent?.route != null && destination.parent?.startDestinationRoute == destination.route) {
        destination.parent?.route
    } else {
        destination.route
    }
