/*
 * Shows one photo of the pager at its page index, fitted to the screen. It then applies the
 * caller's animated scale and offset in a graphics layer, so zooming and panning redraw the photo
 * without changing layout.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage

/** One page of [Images], scaled and moved by the zoom gestures. */
@Composable
internal fun ImagePage(
    imageUrls: LazyPagingItems<String>,
    nonPaddedSize: IntSize,
    animatedScale: Float,
    animatedOffset: Offset,
    page: Int,
    modifier: Modifier = Modifier,
) {
    AsyncImage(
        model = imageUrls[page],
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier.fillMaxSize().graphicsLayer {
            // The same scale on both axes keeps the photo's proportions: 2f doubles width and
            // height around the layer's centre.
            scaleX = animatedScale
            scaleY = animatedScale
            translationX = animatedOffset.x
            translationY = animatedOffset.y
        },
    )
}
