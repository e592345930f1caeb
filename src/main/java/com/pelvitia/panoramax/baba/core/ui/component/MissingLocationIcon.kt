/*
 * Draws a circular badge that signals a missing location: an outlined LocationOff icon centred on
 * a circle filled with the theme's error colour, with a themed preview.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun MissingLocationIcon(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the circle background is added after it, so the circle
    // fills whatever bounds the caller's size and padding leave; with no size given, it wraps the
    // icon.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.error, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The onError tint keeps the icon readable against the error fill, and the string resource
        // lets screen readers announce it.
        Icon(
            imageVector = Icons.Outlined.LocationOff,
            contentDescription = stringResource(R.string.common_missing_location),
            tint = MaterialTheme.colorScheme.onError,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MissingLocationIconPreview() {
    AppTheme {
        MissingLocationIcon()
    }
}
