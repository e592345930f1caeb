/*
 * Bottom-bar navigation that returns to an existing back-stack entry when the target is already
 * present, otherwise navigates while saving and restoring tab state.
 */
package com.pelvitia.panoramax.baba.core.ui.extension

import androidx.navigation.NavController
import com.pelvitia.panoramax.baba.core.ui.navigation.Destination

fun NavController.navigateBottomBar(
    destination: Destination,
    popUpToDestination: Destination
) {
    if (isRouteInBackStack(destination)) {
        // Pops back to the existing entry without removing it, saving the state of the popped
        // entries.
        popBackStack(destination, false, true)
    } else {
        // launchSingleTop prevents a duplicate on top; popUpTo saves the entries above
        // popUpToDestination, and restoreState brings them back on a later visit.
        navigate(destination) {
            launchSingleTop = true
            popUpTo(popUpToDestination) { saveState = true }
            restoreState = true
        }
    }
}

private fun NavController.isRouteInBackStack(destination: Destination): Boolean {
    // Matches by comparing each entry's route string with the class-name route from
    // Destination.route.
    return currentBackStack.value.any { it.destination.route == destination.route }
}
