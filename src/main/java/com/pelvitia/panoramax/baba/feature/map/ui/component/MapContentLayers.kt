/*
 * Composes the map's content: an effect that moves the camera when the selected photo changes, the
 * sequence layers picked in the UI state, and the user's location dot when allowed.
 * MapContentLayers reads the state and forwards marker taps into one callback, tagging each with
 * whether the photo is the user's. PanoramaxLayers picks which layers to draw from the layer set.
 * PhotoSelectedViewer shows the selected photo and steps through its sequence with that same
 * callback, so map taps and arrow taps reach the caller the same way.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.extension.conditional
import com.pelvitia.panoramax.baba.core.ui.extension.navigationBarsPaddingEnd
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.SequencesInPanoramax
import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.UserSequencesInPanoramax
import com.pelvitia.panoramax.baba.lib.map.impl.extension.toModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import com.pelvitia.panoramax.baba.lib.street.view.StreetViewCompose
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/** Zoom the camera goes to, at least, when a photo is selected. */
private const val PhotoFollowZoom = 17.0

/** Zoom used when the map has no camera yet. */
private const val DefaultZoom = 12.0

/**
 * What the map draws: the chosen sequence layers, the user's location, and the camera moved to the
 * selected photo.
 */
@Composable
fun MapContentLayers(
    uiState: MapUiState,
    cameraPadding: PaddingValues,
    mapState: MapState,
    density: Density,
    isLocationEnabled: Boolean,
    onCameraTrackingChanged: (Boolean) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onMarkerPhotoClick: (isUserOwner: Boolean, sequenceId: String, photoId: String) -> Unit,
) {
    // Runs again only when a different photo is selected. A photo without a location leaves the
    // camera where it is.
    LaunchedEffect(uiState.photoSelected) {
        // With no map or no camera position yet, the zoom falls back to 12, which the next step
        // raises to 17.
        val currentZoom = mapState.map?.cameraPosition?.toModel()?.zoom ?: DefaultZoom
        // Zoom in up to the photo zoom, otherwise keep the current zoom
        val zoom = if (currentZoom < PhotoFollowZoom) PhotoFollowZoom else currentZoom
        // Example: a camera at 14 ends at 17 and one at 18.5 stays at 18.5, so selecting a photo
        // never zooms out.
        uiState.photoSelected?.location?.let { location ->
            // Left, top, right, bottom: keeps the photo in the part of the map the viewer leaves.
            val padding = with(density) {
                // The dp values become whole pixels at the current density. Start and end are
                // resolved as left-to-right, so they map to left and right whatever the layout
                // direction. With density 2, a 400.dp start becomes 800 px on the left.
                intArrayOf(
                    cameraPadding.calculateStartPadding(LayoutDirection.Ltr).roundToPx(),
                    cameraPadding.calculateTopPadding().roundToPx(),
                    cameraPadding.calculateEndPadding(LayoutDirection.Ltr).roundToPx(),
                    cameraPadding.calculateBottomPadding().roundToPx(),
                )
            }
            // The camera animates to the photo's latitude and longitude with the zoom and pixel
            // padding above. Selecting another photo cancels this effect's coroutine and starts a
            // new one.
            mapState.animateCameraNewCenter(MapPoint(location.latitude, location.longitude), zoom, padding)
        }
    }
    // Map taps arrive as (photoId, sequenceId) and are reordered into (isUserOwner, sequenceId,
    // photoId). Server photos pass false; photos from the user's instance and from local sequences
    // pass true.
    PanoramaxLayers(
        mapLayers = uiState.mapLayers,
        userId = uiState.userId,
        userInstanceUrl = uiState.userInstanceUrl,
        sequences = uiState.sequences,
        photoSelected = uiState.photoSelected,
        onPhotoClick = { photoId: String, sequenceId: String -> onMarkerPhotoClick(false, sequenceId, photoId) },
        onSequenceClick = { photoId: String, sequenceId: String -> onMarkerPhotoClick(true, sequenceId, photoId) },
    )
    // The user's dot shows only once location may be displayed.
    if (isLocationEnabled) {
        UserLocation(
            isLocationTracking = uiState.isLocationTracking,
            onCameraTrackingChanged = onCameraTrackingChanged,
            onGpsStatusChanged = onGpsStatusChanged,
        )
    }
}

/**
 * The sequence layers the user chose: the server's (meta-catalogue), the user's on their instance
 * and the local ones. Photos of the server's layer are not the user's; the others are.
 */
@Composable
fun PanoramaxLayers(
    mapLayers: ImmutableSet<MapLayerUiModel>,
    userId: String?,
    userInstanceUrl: String?,
    sequences: ImmutableList<SequenceUiModel>,
    photoSelected: PhotoUiModel?,
    onPhotoClick: (photoId: String, sequenceId: String) -> Unit,
    onSequenceClick: (photoId: String, sequenceId: String) -> Unit,
) {
    // Each layer is tested on its own, so any mix can show at once, and an empty set draws no
    // sequences.
    if (MapLayerUiModel.PANORAMAX in mapLayers) {
        SequencesInPanoramax(
            sequenceIdSelected = photoSelected?.sequenceId,
            photoIdSelected = photoSelected?.id,
            userId = userId,
            onClickPhoto = onPhotoClick,
        )
    }
    // The node reads the user and the instance once, when it is made: it comes once both are known.
    if (MapLayerUiModel.USER_INSTANCE in mapLayers && userId != null && userInstanceUrl != null) {
        // Its taps go to onSequenceClick, so photos here count as the user's.
        UserSequencesInPanoramax(
            userId = userId,
            userInstanceUrl = userInstanceUrl,
            sequenceIdSelected = photoSelected?.sequenceId,
            photoIdSelected = photoSelected?.id,
            onClickPhoto = onSequenceClick,
        )
    }
    if (MapLayerUiModel.LOCAL in mapLayers) {
        // Local sequences share the user-owned callback with the instance layer.
        LocalSequencesLayer(sequences, photoSelected, onSequenceClick)
    }
}

/**
 * The selected photo in the street view, with arrows to the next (up) and previous (down) photo of
 * its sequence, and the full-screen button.
 */
@Composable
fun PhotoSelectedViewer(
    photo: PhotoUiModel,
    isLandscape: Boolean,
    isFullScreen: Boolean,
    arrowCenterY: Float,
    arrowPadding: Dp,
    onMarkerPhotoClick: (isUserOwner: Boolean, sequenceId: String, photoId: String) -> Unit,
    onFullScreenChanged: (Boolean) -> Unit,
) {
    // The button is the Box's second child, so it draws over the street view.
    Box {
        // Each arrow shows only when the photo has that neighbour. A tap reports the neighbour's
        // id together with this photo's sequence id and owner flag, so the next selection stays in
        // the same sequence with the same ownership.
        StreetViewCompose(
            image = StreetViewImage(photo.uri, photo.is360),
            arrowCenterY = arrowCenterY,
            showArrowUp = photo.nextId != null,
            showArrowDown = photo.previousId != null,
            onArrowUpClick = { photo.nextId?.let { onMarkerPhotoClick(photo.isUserOwner, photo.sequenceId, it) } },
            onArrowDownClick = { photo.previousId?.let { onMarkerPhotoClick(photo.isUserOwner, photo.sequenceId, it) } },
        )
        // Navigation bar padding at the end is added only in landscape or full screen. The fixed
        // 16.dp end padding and the arrowPadding bottom padding come after it and add to it.
        IconFullScreenButton(
            isFullScreen = isFullScreen,
            onClick = onFullScreenChanged,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .conditional(isLandscape || isFullScreen, Modifier.navigationBarsPaddingEnd(), null)
                .padding(end = 16.dp, bottom = arrowPadding),
        )
    }
}
