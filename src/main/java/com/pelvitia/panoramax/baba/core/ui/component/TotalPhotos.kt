/*
 * Draws a photo count as a small pill-shaped badge in the tertiary container colours. It shows the
 * exact number up to MAX_PHOTOS and a fixed string resource above that.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Cut-off for showing the exact count: 99 shows "99", while 100 switches to the resource text.
 * Zero and negative values are below it and print as digits.
 */
private const val MAX_PHOTOS = 99

@Composable
fun TotalPhotos(
    totalPhotos: Int,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The 24dp minimum width keeps one-digit badges from being
    // narrower than the circle's height. The padding comes after the background, so the 4dp
    // horizontal inset falls inside the coloured shape.
    Text(
        text = if (totalPhotos > MAX_PHOTOS) stringResource(R.string.common_more_photos) else totalPhotos.toString(),
        modifier = modifier
            .defaultMinSize(minWidth = 24.dp)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.colorScheme.tertiaryContainer,
                shape = CircleShape,
            )
            .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@AppPreview
@Composable
private fun TotalPhotosPreview() {
    AppTheme {
        // 100 is above MAX_PHOTOS, so this preview shows the overflow text, not the number.
        TotalPhotos(totalPhotos = 100)
    }
}
