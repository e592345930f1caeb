/*
 * Defines the tab set as an enum, each entry carrying the screen it opens, its label resource and
 * its icon.
 */
package com.pelvitia.panoramax.baba.ui.component

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import com.pelvitia.panoramax.baba.feature.map.ui.MapDestination
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDestination
import com.pelvitia.panoramax.baba.feature.settings.ui.HomeDestination

/**
 * The bottom bar's tabs, in display order; the first is the start screen. [destination] is the
 * tab's own screen, so it is also what the current back stack entry is matched against.
 */
enum class BottomNavItem(val destination: Destination, @StringRes val label: Int, val icon: ImageVector) {
    /**
     * Keep each destination on one entry only: the back stack entry is matched against it, so two
     * entries sharing one would both match.
     */
    SEQUENCES(SequencesDestination, R.string.sequences_title, Icons.Filled.PhotoLibrary),
    MAP(MapDestination, R.string.bottom_nav_map, Icons.Filled.Map),
    SETTINGS(HomeDestination, R.string.settings_title, Icons.Filled.Settings),
}
