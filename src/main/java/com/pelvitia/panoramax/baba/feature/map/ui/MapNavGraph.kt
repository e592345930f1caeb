/*
 * Registers the map screen under its typed destination and hands it the callbacks for opening the
 * camera or a sequence by id.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.mapNavGraph(
    goCamera: () -> Unit,
    goSequence: (String) -> Unit,
) {
    composable<MapDestination> {
        MapScreen(goCamera, goSequence)
    }
}
