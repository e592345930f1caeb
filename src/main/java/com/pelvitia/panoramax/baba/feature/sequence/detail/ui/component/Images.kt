/*
 * Shows paged images in a horizontal pager with pinch zoom, pan and double-tap reset. Pinch and
 * pan gestures go to a transform callback that clamps scale to 1–3 and offset to half the scaled
 * overflow, then both values pass down to each ImagePage. Swiping between pages is turned off
 * while zoomed, so pans are not read as page changes. A double tap restores scale 1, zero offset
 * and swiping.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Images(
    imageUrls: LazyPagingItems<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The pan bound is the whole screen in pixels, taken from the configuration rather than from
    // measured layout.
    val containerSize = with(density) {
        IntSize(configuration.screenWidthDp.dp.roundToPx(), configuration.screenHeightDp.dp.roundToPx())
    }
    // Scale is the target value; the animated copy below is what pages draw with, so jumps such as
    // the double-tap reset ease in.
    var scale by remember { mutableFloatStateOf(1f) }
    val animatedScale by animateFloatAsState(
        targetValue = scale,
        label = "photoScaleAnimation",
    )

    var offset by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize.Zero) }
    var userScrollEnabled by remember { mutableStateOf(true) }

    // Keyed on containerSize so the callback is rebuilt with new bounds when the screen size
    // changes. Example: scale 1.5 with zoomChange 3 gives 4.5, clamped to 3.
    val onTransformation = remember(containerSize) {
        { zoomChange: Float, panChange: Offset, _: Float ->
            scale = (scale * zoomChange).coerceIn(1f, 3f)
            val newOffset = offset + panChange
            // Example: width 1080, container 1080, scale 2 gives (2160 − 1080) / 2 = 540, so x
            // stays within ±540.
            val maxX = calculateMaxOffset(
                size.width,
                containerSize.width,
                scale,
                isHorizontal = true,
            )
            // Example: height 1000, container 2400, scale 2 gives −200, so the bound is 0 and
            // there is no vertical pan.
            val maxY = calculateMaxOffset(
                size.height,
                containerSize.height,
                scale,
                isHorizontal = false,
            )
            offset = Offset(
                newOffset.x.coerceIn(-maxX, maxX),
                newOffset.y.coerceIn(-maxY, maxY),
            )
            // Swiping is allowed only at exactly scale 1, which the lower clamp restores.
            userScrollEnabled = scale == 1f
        }
    }

    val currentOnTransformation by rememberUpdatedState(onTransformation)
    // The state is created once but reads the latest callback through rememberUpdatedState, so a
    // rebuilt callback takes effect without replacing the state.
    val transformableState = remember {
        TransformableState { zoomChange, panChange, rotationChange ->
            currentOnTransformation(zoomChange, panChange, rotationChange)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .onSizeChanged { size = it }
            .transformable(state = transformableState)
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                        userScrollEnabled = true
                    },
                )
            },
        userScrollEnabled = userScrollEnabled,
    ) { page ->
        ImagePage(
            imageUrls = imageUrls,
            nonPaddedSize = size,
            animatedScale = animatedScale,
            animatedOffset = offset,
            page = page,
        )
    }
}

// Half of how far the scaled child exceeds the container; the vertical axis only counts when it overflows.
private fun calculateMaxOffset(
    childSize: Int,
    containerSize: Int,
    scale: Float,
    isHorizontal: Boolean,
) = ((childSize * scale - containerSize) / 2)
    .let { if (isHorizontal || it > 0) it else null }
    ?.takeUnless { it < 0 }
    ?: 0f

/**
 * Public top-level value, visible outside this file.
 */
val BLURRED_IMAGE_RADIUS = 40f
