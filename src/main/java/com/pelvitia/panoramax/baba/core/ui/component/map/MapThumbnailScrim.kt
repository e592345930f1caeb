/*
 * Runs a fade animation around a tappable translucent overlay. The caller's modifier sets the size
 * and place of the animated container, and the inner Box fills it, so the overlay covers whatever
 * bounds the parent gives. The preview shows the overlay inside a fixed square.
 */
package com.pelvitia.panoramax.baba.core.ui.component.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Scrim that dims the area it covers and paints a centered "expand" icon.
 * A tap anywhere on it calls [onClick]; this composable only renders the
 * overlay, animating in/out via [AnimatedVisibility].
 */
@Composable
fun MapThumbnailScrim(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fade-in starts at 75% opacity, so the overlay appears with a short fade instead of from
    // fully transparent. Once the fade-out ends, the content leaves composition and the overlay no
    // longer catches taps.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(initialAlpha = 0.75f),
        exit = fadeOut(),
    ) {
        // The theme's scrim colour is drawn at 30% alpha. Because clickable comes after
        // background, its ripple is drawn over the tint, and the whole filled area is the tap
        // target.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f))
                .clickable(onClick = onClick),
        ) {
            // The icon is always white and 42dp, whatever the theme. Its string resource gives
            // screen readers a label.
            Icon(
                imageVector = Icons.Default.Fullscreen,
                contentDescription = stringResource(R.string.camera_map_expand_a11y),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(42.dp),
                tint = Color.White,
            )
        }
    }
}

@Preview
@Composable
private fun MapThumbnailScrimPreview() {
    AppTheme {
        // The overlay uses fillMaxSize, so the preview needs a parent with bounds, here 160dp
        // square.
        Box(modifier = Modifier.size(160.dp)) {
            MapThumbnailScrim(visible = true, onClick = {})
        }
    }
}
