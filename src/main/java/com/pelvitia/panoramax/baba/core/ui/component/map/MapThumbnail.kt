/*
 * Shows a small rounded map preview that can grow to a larger interactive map, draws a marker for
 * a selected photo, and offers a dialog for picking a map style. MapThumbnail keeps two remembered
 * flags, expanded and scrimVisible. A tap on the collapsed map shows the scrim. Tapping the scrim
 * toggles expansion, and the scrim hides itself after a second if left alone. The expanded flag
 * drives the animated size, the map's gesture settings and whether the overlay buttons exist.
 * MapStyleDialog keeps its own copy of the chosen style and updates it alongside the callback on
 * each item click.
 */
package com.pelvitia.panoramax.baba.core.ui.component.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.IconFullscreenExitButton
import com.pelvitia.panoramax.baba.core.ui.component.IconMapStyleButton
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

@Composable
fun MapThumbnail(
    onMapClick: (MapPoint) -> Unit,
    onMapStyleClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: MapStyle = MapStyle.LIBERTY,
    state: MapState = remember { MapState(true) },
    selected: Boolean = false,
    expandedSize: Dp = 250.dp,
    collapsedSize: Dp = 112.dp,
    content: @Composable (Boolean) -> Unit = {},
) {
    // Starts false, so the map first lays out at collapsedSize; only the scrim click and the exit
    // button change it.
    val expanded = remember { mutableStateOf(false) }
    // Animates between the two sizes instead of jumping, e.g. from 112 dp to 250 dp with the
    // defaults when expanded turns true.
    val size by animateDpAsState(
        if (expanded.value) expandedSize else collapsedSize
    )

    val scrimVisible = remember { mutableStateOf(false) }

    // Hides the scrim again some time after it was shown
    LaunchedEffect(scrimVisible.value) {
        // The effect is keyed on the flag, so any change cancels a pending delay; if the scrim is
        // clicked first, the coroutine is cancelled and the new run with false does nothing.
        if (scrimVisible.value) {
            // The scrim stays up for 1000 ms before being hidden.
            delay(1000)
            scrimVisible.value = false
        }
    }

    // The caller's modifier is applied before size and the 24 dp rounded clip, so the map and
    // every overlay are cut to the rounded corners.
    Box(
        modifier = Modifier
            .then(modifier)
            .size(size)
            .clip(RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // All four gesture settings follow expanded, so the collapsed map cannot be panned,
        // zoomed, tilted or rotated.
        MapCompose(
            modifier = Modifier,
            mapStyle = style,
            mapState = state,
            settings = Settings(
                isZoomGesturesEnabled = expanded.value,
                isScrollGesturesEnabled = expanded.value,
                isTiltGesturesEnabled = expanded.value,
                isRotateGesturesEnabled = expanded.value,
            ),
            // A tap on the collapsed map shows the scrim instead of being forwarded
            onMapClick = { point ->
                if (expanded.value || selected) {
                    // When selected is true, taps reach the caller even on the collapsed map and
                    // no scrim appears.
                    onMapClick(point)
                } else {
                    // Showing the scrim starts the one-second hide in the LaunchedEffect above.
                    scrimVisible.value = true
                }
            },
            content = { content(expanded.value) },
        )

        // The exit and style buttons exist only while expanded, so the collapsed preview has no
        // controls.
        if (expanded.value) {
            IconFullscreenExitButton(
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { expanded.value = false }
            )
            IconMapStyleButton(modifier = Modifier.align(Alignment.TopEnd), onClick = onMapStyleClick)
        }

        // Declared last so it draws over the map and buttons; clearing scrimVisible here also
        // cancels the pending auto-hide.
        MapThumbnailScrim(
            modifier = Modifier.fillMaxSize(),
            visible = scrimVisible.value,
            onClick = {
                expanded.value = !expanded.value
                scrimVisible.value = false
            },
        )
    }
}

@Composable
fun PhotoSelected(selected: MapPoint?, size: Float) {
    // A null point draws nothing; the fixed id gives this marker a single symbol identity.
    selected?.let { point ->
        Symbol(
            id = "MARKER_PHOTO_SELECTED_ID",
            mapPoint = point,
            bitmap = bitmapResource(R.drawable.ic_photo_selected),
            iconSize = size,
        )
    }
}

@Composable
fun MapStyleDialog(
    mapStyle: MapStyle,
    mapStyles: ImmutableList<MapStyle>,
    onMapStyleChanged: (style: MapStyle) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered without a key, so it takes mapStyle only on first composition; later changes to
    // the parameter do not reset it.
    val styleSelected = remember { mutableStateOf(mapStyle) }
    // Back press or a tap outside the dialog calls onClose.
    Dialog(onDismissRequest = onClose) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .wrapContentHeight()
                .clip(MaterialTheme.shapes.large)
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 24.dp, horizontal = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            // The column scrolls, so a long list of styles stays reachable inside the dialog's
            // wrapped height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                mapStyles.forEach { mapStyle ->
                    MapStyleItem(mapStyle, isSelected = mapStyle == styleSelected.value) {
                        // The chosen style is the second element of the value MapStyleItem passes
                        // back; the dialog stays open after a selection.
                        onMapStyleChanged(it.second)
                        styleSelected.value = it.second
                    }
                }
            }
        }
    }
}
