/*
 * Shows a circular floating action button for recentering the map, with an icon that reflects
 * whether location tracking is on, plus a themed preview of the tracking state.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun RecenterButton(
    isLocationTracking: Boolean,
    onRecenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda calls onRecenterClick with no arguments on each tap, and the container uses
    // the theme's background color instead of the default container color.
    FloatingActionButton(
        onClick = { onRecenterClick() },
        modifier = modifier,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        Icon(
            imageVector = if (isLocationTracking) {
                Icons.Filled.MyLocation
            } else {
                Icons.Filled.LocationSearching
            },
            contentDescription = stringResource(R.string.map_recenter_a11y),
        )
    }
}

@Composable
@PreviewPanoramaxComposer
private fun RecenterButtonPreview() {
    // AppTheme supplies the colors that MaterialTheme.colorScheme reads, so the preview uses the
    // app's palette.
    AppTheme {
        RecenterButton(
            isLocationTracking = true,
            onRecenterClick = {},
        )
    }
}
