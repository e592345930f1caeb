/*
 * Shows a map thumbnail 350 dp tall, centred on a photo's location and marked with its viewing
 * direction. A MapState is created once and remembered. Camera moves from the tracking content run
 * through that same state. Taps on the map and style-change requests go straight to the caller's
 * callbacks. The enabled flag is forwarded as the user-tracking mode. When location is null, the
 * camera is left where it is and no marker is drawn.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.component.map.MapThumbnail
import com.pelvitia.panoramax.baba.core.ui.component.map.PhotoSelected
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState

@Composable
fun PhotoDetailMapThumbnail(
    mapStyle: MapStyleUiModel,
    location: MapPoint?,
    direction: Float,
    enabled: Boolean,
    onLocationSelected: (MapPoint) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because it is remembered, recompositions keep the same camera state instead of resetting the
    // map.
    val mapState = remember {
        MapState(
            true,
        )
    }
    MapThumbnail(
        onLocationSelected = onLocationSelected,
        onMapStyleChangedClick = onMapStyleChangedClick,
        modifier = modifier,
        mapStyle = mapStyle.toMapStyle(),
        mapState = mapState,
        userTrackingMode = enabled,
        containerHeight = 350.dp,
        userTrackingContent = { expand ->
            LaunchedEffect(key1 = expand, location) {
                if (location != null) {
                    // When expanded, the camera animates to the point. Otherwise it jumps there
                    // instantly. Both paths use the same zoom level.
                    if (expand) {
                        mapState.animateCameraNewCenterZoom(
                            location,
                            zoom = ZOOM_ON_TRACKING,
                        )
                    } else {
                        mapState.moveCameraNewCenterZoom(
                            location,
                            zoom = ZOOM_ON_TRACKING,
                        )
                    }
                }
            }
            location?.let {
                // Draws the marker at the location, rotated by the bearing in direction.
                PhotoSelected(
                    position = it,
                    bearing = direction,
                )
            }
        },
    )
}

@PreviewFontScale
@Composable
private fun PhotoDetailMapThumbnailPreview() {
    AppTheme {
        // A null location previews the empty path, with no camera move and no marker.
        PhotoDetailMapThumbnail(
            mapStyle = MapStyleUiModel.THEME, location = null, direction = 0f, enabled = true,
            onLocationSelected = {},
            onMapStyleChangedClick = {},
        )
    }
}

/**
 * A single zoom level shared by the animated and the instant camera moves.
 */
private const val ZOOM_ON_TRACKING = 17.0
