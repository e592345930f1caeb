/*
 * Builds the Compose pieces of the map screen: the map with its Panoramax layers and user
 * location, the dialogs chosen by the dialog state, the footer buttons, and the selected-photo
 * panel. That panel pairs a resizable photo viewer with a bottom sheet. Data flows one way:
 * MapUiState and callbacks arrive as parameters, and user actions leave only through the
 * callbacks. The only local state is the remembered MapState, the dialog's editable copy of the
 * layers, and PhotoSelected's isExpanded flag. When uiState.photoSelected changes, MapContent
 * restarts an effect that animates the camera onto the new photo, taking cameraPadding into
 * account.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import android.content.res.Configuration
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelvitia.panoramax.baba.core.ui.component.CameraFloatingActionButton
import com.pelvitia.panoramax.baba.core.ui.component.CloseBottomSheetButton
import com.pelvitia.panoramax.baba.core.ui.component.GpsSettingsAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.IconText
import com.pelvitia.panoramax.baba.core.ui.component.LocationPermissionAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.PhotoPublishStatus
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StandardBottomSheet
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetAnchors
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.StickyBottomSheetValue
import com.pelvitia.panoramax.baba.core.ui.component.bottomsheet.rememberStickyBottomSheetState
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.util.formatDateTimeMediumMedium
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.toMapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.mapper.toModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * Zoom the camera is raised to when a photo is selected while the map is zoomed out further.
 * DefaultZoom below is used only when no camera zoom can be read.
 */
private const val PhotoFollowZoom = 17.0
private const val DefaultZoom = 12.0

/**
 * Springs the size of the content along one axis between the full available size (expanded) and
 * 55% of it (collapsed), while the other axis always fills; for example, a collapsed box in
 * portrait is 0.55 of the parent height.
 */
@Composable
fun AnimatedBox(
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Animating with a spring lets a toggle that arrives mid-animation retarget smoothly from the
    // current fraction instead of jumping.
    val fraction by animateFloatAsState(if (isExpanded) 1f else 0.55f, spring())
    // In landscape the box shrinks horizontally, in portrait vertically
    Box(
        modifier =
            if (isLandscape) {
                modifier.fillMaxWidth(fraction).fillMaxHeight()
            } else {
                modifier.fillMaxHeight(fraction).fillMaxWidth()
            },
    ) {
        content()
    }
}

/**
 * Both branches draw the same translucent scrim button and differ only in the icon. A click
 * reports the requested new state, the inverse of isFullScreen, so the caller owns and stores the
 * flag.
 */
@Composable
fun IconFullScreenButton(
    isFullScreen: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isFullScreen) {
        IconButton(
            onClick = { onClick(!isFullScreen) },
            modifier = modifier,
            colors =
                IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
                    contentColor = Color.White,
                ),
        ) {
            Icon(Icons.Default.FullscreenExit, contentDescription = null)
        }
    } else {
        IconButton(
            onClick = { onClick(!isFullScreen) },
            modifier = modifier,
            colors =
                IconButtonDefaults.iconButtonColors(
                    containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
                    contentColor = Color.White,
                ),
        ) {
            Icon(Icons.Default.Fullscreen, contentDescription = null)
        }
    }
}

/**
 * Plain layers icon button on the theme background colour; it only forwards the click.
 */
@Composable
fun IconMapDataButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.background),
    ) {
        Icon(Icons.Default.Layers, contentDescription = null)
    }
}

/**
 * Draws the map in the current style with the logo and compass disabled. The remembered MapState
 * keeps the map instance and its camera across recompositions, and it is always created with
 * isDarkMode = true whatever the style.
 */
@Composable
fun MapContent(
    uiState: MapUiState,
    cameraPadding: PaddingValues,
    isPhotoSelectedVisible: Boolean,
    onCameraTrackingChanged: (Boolean) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onMarkerPhotoClick: (isNewSequence: Boolean, sequenceId: String, photoId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val mapState = remember { MapState(isDarkMode = true) }
    val density = LocalDensity.current
    MapCompose(
        modifier = modifier,
        mapStyle = uiState.mapStyle.toMapStyle(),
        mapState = mapState,
        settings =
            Settings(
                isLogoEnable = false,
                isCompoundEnable = false,
            ),
    ) {
        // Keyed on the selected photo, so the effect reruns and the previous run is cancelled each
        // time the selection changes. A null selection, or a photo without a location, leaves the
        // camera where it is.
        LaunchedEffect(uiState.photoSelected) {
            // When the map or its camera position is unavailable, currentZoom becomes
            // Double.MAX_VALUE. The else branch then runs, reads null again and falls back to
            // DefaultZoom. Traces: a current zoom of 14 gives 17, a current zoom of 18.5 stays
            // 18.5, and a missing map gives 12.
            val currentZoom = mapState.map?.cameraPosition?.toModel()?.zoom ?: Double.MAX_VALUE
            // Zoom in up to the photo zoom, otherwise keep the current zoom
            val zoom =
                if (currentZoom < PhotoFollowZoom) {
                    PhotoFollowZoom
                } else {
                    mapState.map?.cameraPosition?.toModel()?.zoom
                } ?: DefaultZoom
            uiState.photoSelected?.location?.let { photoSelectedPoint ->
                val mapPoint = MapPoint(photoSelectedPoint.latitude, photoSelectedPoint.longitude)
                // The dp paddings are converted to whole pixels in the order left, top, right,
                // bottom, which is the order of the array passed below. LayoutDirection.Ltr is
                // fixed, so start always maps to left and end to right, even in right-to-left
                // locales.
                val left =
                    with(density) { cameraPadding.calculateStartPadding(LayoutDirection.Ltr).toPx().toInt() }
                val top = with(density) { cameraPadding.calculateTopPadding().toPx().toInt() }
                val right =
                    with(density) { cameraPadding.calculateEndPadding(LayoutDirection.Ltr).toPx().toInt() }
                val bottom = with(density) { cameraPadding.calculateBottomPadding().toPx().toInt() }
                mapState.animateCameraNewCenter(
                    mapPoint,
                    zoom,
                    intArrayOf(left, top, right, bottom),
                )
            }
        }
        // Both marker callbacks forward to onMarkerPhotoClick and differ only in isNewSequence:
        // false for a photo marker, true for a sequence. The lambdas receive photoId first, but
        // onMarkerPhotoClick takes sequenceId before photoId, so the arguments are swapped on
        // purpose.
        PanoramaxLayers(
            mapLayers = uiState.mapLayers,
            onPhotoClick = { photoId: String, sequenceId: String ->
                onMarkerPhotoClick(false, sequenceId, photoId)
            },
            onSequenceClick = { photoId: String, sequenceId: String ->
                onMarkerPhotoClick(true, sequenceId, photoId)
            },
        )
        // The user-location layer is switched off while the selected-photo panel is visible.
        UserLocation(
            isEnabled = !isPhotoSelectedVisible,
            onCameraTrackingChanged = onCameraTrackingChanged,
            onGpsStatusChanged = onGpsStatusChanged,
        )
    }
}

/**
 * Shows at most one dialog, chosen by uiState.dialogState; Closed shows nothing. Every dialog gets
 * onDismissDialog so it can close itself.
 */
@Composable
fun MapDialogs(
    uiState: MapUiState,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onLayersPanoramaxVisibleChanged: (Set<MapLayerUiModel>) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uiState.dialogState) {
        MapDialogState.Closed -> Unit
        MapDialogState.GpsSettings -> GpsSettingsAlertDialog(onDismissDialog, modifier)
        MapDialogState.PermissionCatchupLocation -> LocationPermissionAlertDialog(onDismissDialog, modifier)
        // Only MapStyle entries whose name matches a MapStyleUiModel entry are offered. This way
        // each offered style has a same-named MapStyleUiModel for valueOf in the selection
        // callback to resolve.
        MapDialogState.MapStyle ->
            MapStyleDialog(
                uiState.mapStyle.toMapStyle(),
                MapStyle.entries
                    .filter { mapStyle -> MapStyleUiModel.entries.map { it.name }.contains(mapStyle.name) }
                    .toPersistentList(),
                { mapStyle: MapStyle -> onMapStyleChanged(MapStyleUiModel.valueOf(mapStyle.name)) },
                onDismissDialog,
            )
        MapDialogState.MapData ->
            MapLayersPanoramaxDialog(
                uiState.mapLayers,
                onLayersPanoramaxVisibleChanged,
                onDismissDialog,
            )
    }
}

/**
 * Copies mapLayers into an observable SnapshotStateSet that the card can edit in place. Because
 * remember is keyed on mapLayers, a new set arriving from state rebuilds the copy and drops local
 * edits. Dismissing only calls onClose; layer changes are reported by the card through
 * onLayersPanoramaxVisibleChanged.
 */
@Composable
fun MapLayersPanoramaxDialog(
    mapLayers: ImmutableSet<MapLayerUiModel>,
    onLayersPanoramaxVisibleChanged: (Set<MapLayerUiModel>) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layers = remember(mapLayers) { SnapshotStateSet<MapLayerUiModel>().apply { addAll(mapLayers) } }
    Dialog(onDismissRequest = { onClose() }) {
        MapLayersPanoramaxCard(
            layers = layers,
            onLayersPanoramaxVisibleChanged = onLayersPanoramaxVisibleChanged,
            modifier = modifier,
        )
    }
}

/**
 * Right-aligned column with 16dp gaps, placing the recenter button above the camera button.
 */
@Composable
fun MapScreenFooter(
    uiState: MapUiState,
    isLocationEnabled: Boolean,
    onCameraClick: () -> Unit,
    onRecenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The tracking icon appears only when location is enabled and uiState also reports
        // tracking; if either is false, the searching icon is shown.
        RecenterButton(isLocationEnabled && uiState.isLocationTracking, onRecenterClick)
        CameraFloatingActionButton(onCameraClick, Modifier)
    }
}

/**
 * Stacks the photo viewer, inside an AnimatedBox, and the bottom sheet in one Box, so the sheet is
 * drawn over the viewer. isExpanded starts false, and dismissing the sheet sets it back to false.
 */
@Composable
fun PhotoSelected(
    photo: PhotoUiModel,
    userId: String?,
    onMarkerPhotoClick: (isNewSequence: Boolean, sequenceId: String, photoId: String) -> Unit,
    onOpenSequence: (String, String) -> Unit,
    onCloseSequenceDetailClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // currentPhoto always reflects the latest photo argument passed to this composable.
    val currentPhoto by rememberUpdatedState(photo)
    var isExpanded by remember { mutableStateOf(false) }
    // Arrow placement: in landscape or when expanded, arrows are 48dp and centred at 0.5 of the
    // height; in collapsed portrait they are 32dp at 0.25. The two values below animate between
    // these targets.
    val arrowSize by remember(isLandscape, isExpanded) {
        derivedStateOf { if (isLandscape || isExpanded) 48.dp else 32.dp }
    }
    val arrowCenterY by remember(isLandscape, isExpanded) {
        derivedStateOf { if (isLandscape || isExpanded) 0.5f else 0.25f }
    }
    val animatedArrowSize by animateDpAsState(arrowSize)
    val animatedArrowCenterY by animateFloatAsState(arrowCenterY, label = "ArrowCenterY")
    Box(modifier = modifier) {
        AnimatedBox(isExpanded = isExpanded) {
            PhotoViewer(
                photo = currentPhoto,
                isLandscape = isLandscape,
                isExpanded = isExpanded,
                arrowSize = animatedArrowSize,
                arrowCenterY = animatedArrowCenterY,
                onMarkerPhotoClick = onMarkerPhotoClick,
            )
        }
        PhotoSelectedBottomSheet(
            userId,
            currentPhoto,
            onOpenSequence,
            onCloseSequenceDetailClick,
            { isExpanded = false },
            modifier = if (isLandscape) Modifier.fillMaxWidth(0.55f) else Modifier,
        )
    }
}

/**
 * The sticky sheet starts expanded and can only be hidden or expanded. Any transition whose target
 * is HIDDEN calls onDismissRequest, which PhotoSelected uses to collapse the viewer. The close and
 * open-sequence actions each run in a coroutine, call hide() first, and invoke their callback only
 * after hide() returns.
 */
@Composable
fun PhotoSelectedBottomSheet(
    userId: String?,
    photo: PhotoUiModel,
    onOpenSequence: (String, String) -> Unit,
    onDismissRequest: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState =
        rememberStickyBottomSheetState(
            StickyBottomSheetValue.EXPANDED,
            StickyBottomSheetAnchors.HIDE_EXPAND,
            { _: StickyBottomSheetValue, targetValue: StickyBottomSheetValue ->
                if (targetValue == StickyBottomSheetValue.HIDDEN) {
                    onDismissRequest()
                }
            },
        )
    StandardBottomSheet(
        onDismissRequest,
        modifier,
        sheetState,
        dragHandle = {
            PhotoSelectedBottomSheetHandle(
                onCloseClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                        onCloseClick()
                    }
                },
            )
        },
        header = {
            PhotoSelectedHeader(userId, photo)
        },
        content = {
            PhotoSelectedFooter(
                onClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                        // Passes the photo's sequence id and photo id, in that order.
                        onOpenSequence(photo.sequenceId, photo.id)
                    }
                },
            )
        },
    )
}

/**
 * Draws a centred 32×4dp pill with 8dp of vertical padding, with a 32dp close button aligned to
 * the end edge of the full-width row.
 */
@Composable
fun PhotoSelectedBottomSheetHandle(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.align(Alignment.Center).padding(vertical = 8.dp),
            shape = ShapeDefaults.ExtraLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        ) {
            Box(modifier = Modifier.size(width = 32.dp, height = 4.dp))
        }
        CloseBottomSheetButton(
            onCloseClick,
            Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp)
                .size(32.dp),
        )
    }
}

/**
 * Icon-only button that opens the photo's sequence through the sheet's onClick.
 */
@Composable
fun PhotoSelectedFooter(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(onClick = onClick, modifier = modifier) {
        Icon(Icons.Default.PhotoLibrary, contentDescription = null)
    }
}

/**
 * Always shows the formatted creation date, followed by either the author or the publish status.
 */
@Composable
fun PhotoSelectedHeader(
    userId: String?,
    photo: PhotoUiModel,
    modifier: Modifier = Modifier,
) {
    val author = photo.author
    Column(
        modifier = modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        IconText(Icons.Default.DateRange, photo.createDate.formatDateTimeMediumMedium())
        // Another author's photo shows its author, the user's own photo its publish status
        if (author != null && userId != author.id) {
            IconText(Icons.Default.Copyright, author.name, style = MaterialTheme.typography.titleMedium)
        } else {
            PhotoPublishStatus(photo.publishStatus)
        }
    }
}

/**
 * Shows MyLocation while tracking and LocationSearching otherwise; every click is forwarded
 * unchanged.
 */
@Composable
fun RecenterButton(
    isLocationTracking: Boolean,
    onRecenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FloatingActionButton(
        onClick = { onRecenterClick() },
        modifier = modifier,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        Icon(
            if (isLocationTracking) Icons.Default.MyLocation else Icons.Default.LocationSearching,
            contentDescription = null,
        )
    }
}
