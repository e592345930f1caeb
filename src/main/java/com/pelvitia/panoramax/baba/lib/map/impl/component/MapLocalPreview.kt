/*
 * Placeholder composable: a full-size box in the theme's surface-variant colour, with a map icon
 * centred in it.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Stands in for the map where no map view is created (inspection mode).
 */
@Composable
internal fun MapLocalPreview(modifier: Modifier = Modifier) {
    // Fills all the space it is given, like the map it replaces.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        // Decorative only: the null description keeps it out of accessibility services.
        Icon(Icons.Filled.Map, contentDescription = null)
    }
}
