/*
 * Builds the map screen's Compose pieces: the selected-photo viewer with its sticky bottom sheet,
 * copy and map-control buttons, the dialog switch and the map itself. PhotoSelected owns one
 * `expanded` flag. AnimatedBox reads it to size the viewer, and the viewer's full-screen toggle
 * and the sheet's close button both write it. MapDialogs picks at most one dialog from
 * `uiState.dialogState`. MapContent keeps a single MapState and passes that same instance to
 * MapCompose and to the layers drawn inside it.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Copyright
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.FullscreenExit
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.LocationSearching
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pelvitia.panoramax.baba.R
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
import com.pelvitia.panoramax.baba.core.ui.extension.conditional
import com.pelvitia.panoramax.baba.core.ui.extension.copyToClipboard
import com.pelvitia.panoramax.baba.core.ui.format.formatDateTimeMediumMedium
import com.pelvitia.panoramax.baba.core.ui.model.PhotoPublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

/**
 * Sizes a Box to an animated fraction of its parent along one axis and fills the other axis. For
 * example, a collapsed viewer in portrait gets `fillMaxHeight(0.55f)` and `fillMaxWidth()`.
 * Toggling `isExpanded` springs the fraction between 0.55 and 1 rather than jumping.
 */
@Composable
fun AnimatedBox(
    isExpanded : Boolean,
    modifier : Modifier = Modifier,
    content : @Composable BoxScope.() -> Unit,
) {
    val expandedFraction = 1f
    val collapsedFraction = 0.55f

    // An expanded (full-screen) viewer takes the whole axis, and otherwise 55% of it.
    var fraction = if (isExpanded) {
        expandedFraction
    } else {
        collapsedFraction
    }
    // `animateFloatAsState` returns the value at the current frame, so reassigning `fraction`
    // makes the modifiers below follow the animation instead of snapping straight to the target.
    fraction = animateFloatAsState(
        targetValue = fraction,
        animationSpec = spring(),
    ).value
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The landscape modifier scales width and fills height, and the portrait one scales height and
    // fills width. The animated fraction therefore always applies to the axis along which the
    // sheet sits beside or below the viewer.
    Box(
        modifier = modifier.conditional(
            isLandscape,
            Modifier
                .fillMaxWidth(fraction)
                .fillMaxHeight(),
            Modifier
                .fillMaxHeight(fraction)
                .fillMaxWidth(),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Both branches use the same translucent scrim container and white content and differ only in the
 * icon. A click reports the negation of `isFullScreen`, so the caller receives the requested new
 * state rather than the current one.
 */
@Composable
fun IconFullScreenButton(
    isFullScreen : Boolean,
    onClick : (Boolean) -> Unit,
    modifier : Modifier = Modifier,
) {
    // Shows the exit icon while full screen and the enter icon otherwise.
    if (isFullScreen) {
        val colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
            contentColor = Color.White,
        )
        IconButton(
            modifier = modifier,
            onClick = { onClick(!isFullScreen) },
            colors = colors,
        ) {
            Icon(
                imageVector = Icons.Outlined.FullscreenExit,
                contentDescription = null,
            )
        }
    } else {
        val colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
            contentColor = Color.White,
        )
        IconButton(
            modifier = modifier,
            onClick = { onClick(!isFullScreen) },
            colors = colors,
        ) {
            Icon(
                imageVector = Icons.Outlined.Fullscreen,
                contentDescription = null,
            )
        }
    }
}

/**
 * An icon-only button that forwards its click unchanged; the bottom sheet uses it as a footer to
 * open the photo's sequence.
 */
@Composable
fun PhotoSelectedFooter(
    onClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    Button(
        modifier = modifier,
        onClick = onClick,
    ) {
        Icon(
            imageVector = Icons.Outlined.PhotoLibrary,
            contentDescription = null,
        )
    }
}

/**
 * Draws the sheet's drag handle as a centred pill with a close button pinned to the end edge of
 * the same full-width Box.
 */
@Composable
fun PhotoSelectedBottomSheetHandle(
    onCloseClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 8.dp),
            shape = ShapeDefaults.ExtraLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        ) {
            // The Spacer gives the Surface its 32×4 dp size, and the ExtraLarge shape rounds it
            // into a pill.
            Spacer(Modifier.size(width = 32.dp, height = 4.dp))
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
 * Renders nothing unless the photo is PUBLISHED. In that case it shows a title and two copy
 * buttons, one for the photo id and one for the sequence id.
 */
@Composable
fun PhotoSelectedContent(
    photo : PhotoUiModel,
    modifier : Modifier = Modifier,
) {
    if (photo.publishStatus == PhotoPublishStatusUiModel.PUBLISHED) {
        Column(
            modifier = modifier
                .padding(top = 8.dp)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = (stringResource(R.string.map_copy_id)),
                style = MaterialTheme.typography.titleMedium,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                CopyButton(
                    icon = Icons.Outlined.Image,
                    text = stringResource(R.string.map_copy_photo),
                    valueToCopy = photo.id,
                )
                CopyButton(
                    icon = Icons.Outlined.PhotoLibrary,
                    text = stringResource(R.string.map_copy_sequence),
                    valueToCopy = photo.sequenceId,
                )
            }
        }
    }
}

/**
 * Stacks a date line above either the author line or the publish status.
 */
@Composable
fun PhotoSelectedHeader(
    userId : String?,
    photo : PhotoUiModel,
    modifier : Modifier = Modifier,
) {
    val author = photo.author
    Column(
        modifier = modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        IconText(
            Icons.Outlined.DateRange,
            Instant.fromEpochMilliseconds(photo.createDate.toEpochMilliseconds()).formatDateTimeMediumMedium(),
        )
        // The author line is shown only when an author exists and differs from userId. If userId
        // equals the author id, or there is no author, the publish status is shown instead. A null
        // userId with an author still shows the author.
        if (author != null && userId != author.id) {
            IconText(
                Icons.Outlined.Copyright,
                author.name,
                style = MaterialTheme.typography.titleMedium,
            )
        } else {
            PhotoPublishStatus(photo.publishStatus)
        }
    }
}

/**
 * Chooses the sheet's starting value and allowed anchors from the publish status. It also wires
 * the handle and footer so that each hides the sheet before running its own callback.
 */
@Composable
fun PhotoSelectedBottomSheet(
    userId : String?,
    photo : PhotoUiModel,
    onOpenSequence : (String, String) -> Unit,
    onDismissRequest : () -> Unit,
    onCloseClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    // The scope is tied to this composition and is used to run the suspending `hide()` calls from
    // click handlers.
    val scope = rememberCoroutineScope()

    // Published photos open half expanded, the others fully expanded
    val (newValue, sheetAnchors) = if (photo.publishStatus == PhotoPublishStatusUiModel.PUBLISHED) {
        StickyBottomSheetValue.HALF_EXPANDED to StickyBottomSheetAnchors.HIDE_AND_AND_HALF_EXPAND_AND_EXPAND
    } else {
        StickyBottomSheetValue.EXPANDED to StickyBottomSheetAnchors.HIDE_EXPAND
    }
    // The state callback ignores its first argument and reacts only to a HIDE target. This lets a
    // drag down to HIDE call `onDismissRequest` as well as the sheet's own dismiss.
    val sheetState = rememberStickyBottomSheetState(
        newValue,
        sheetAnchors,
    ) { _, targetValue ->
        if (targetValue == StickyBottomSheetValue.HIDE) {
            onDismissRequest()
        }
    }

    StandardBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        state = sheetState,
        dragHandle = {
            PhotoSelectedBottomSheetHandle(
                onCloseClick = {
                    scope.launch { sheetState.hide() }
                    onCloseClick()
                },
            )
        },
        header = {
            PhotoSelectedHeader(userId, photo)
        },
        content = {
            PhotoSelectedContent(photo)
        },
        footer = {
            PhotoSelectedFooter(
                onClick = {
                    scope.launch { sheetState.hide() }
                    onOpenSequence(photo.sequenceId, photo.id)
                },
            )
        },
    )
}

/**
 * Lays the photo viewer and the bottom sheet over each other in one Box. It also derives the
 * viewer's arrow placement from orientation and `expanded`: portrait and collapsed gives 16 dp
 * padding with the centre at 0.25, and any other case gives 0 dp with the centre at 0.5. Both
 * values animate.
 */
@Composable
fun PhotoSelected(
    photo : PhotoUiModel,
    userId : String?,
    onMarkerPhotoClick : (Boolean, String, String) -> Unit,
    onOpenSequence : (String, String) -> Unit,
    onCloseSequenceDetailClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // This state is read directly during composition, so here it always holds the latest `photo`
    // passed in.
    val currentPhoto by rememberUpdatedState(photo)
    // `remember` has no key, so the flag survives a change of selected photo; a new photo opens at
    // the size the previous one had.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on the same inputs the lambda reads, so the derived value is rebuilt whenever
    // orientation or `expanded` changes.
    val arrowPadding by remember(isLandscape, expanded) {
        derivedStateOf { if (isLandscape || expanded) 0.dp else 16.dp }
    }
    val arrowCenter by remember(isLandscape, expanded) {
        derivedStateOf { if (isLandscape || expanded) 0.5f else 0.25f }
    }
    // Animating both values keeps the arrows moving in step with AnimatedBox's size spring.
    val animatedArrowPadding by animateDpAsState(targetValue = arrowPadding)
    val arrowCenterY by animateFloatAsState(
        targetValue = arrowCenter,
        label = "ArrowCenterY",
    )

    Box(modifier = modifier) {
        AnimatedBox(expanded) {
            PhotoSelectedViewer(
                photo = currentPhoto,
                isLandscape = isLandscape,
                isFullScreen = expanded,
                arrowCenterY = arrowCenterY,
                arrowPadding = animatedArrowPadding,
                onMarkerPhotoClick = onMarkerPhotoClick,
                onFullScreenChanged = { expanded = it },
            )
        }

        // The sheet's close button flips `expanded`, switching the viewer between 55% and full
        // size, while the handle also launches the sheet's hide.
        PhotoSelectedBottomSheet(
            userId = userId,
            photo = currentPhoto,
            onOpenSequence = onOpenSequence,
            onDismissRequest = onCloseSequenceDetailClick,
            onCloseClick = { expanded = !expanded },
            modifier = Modifier.conditional(isLandscape, Modifier.fillMaxWidth(0.55f), null),
        )
    }
}

/**
 * Reads the clipboard, a composition-bound scope and the context during composition. It then hands
 * all three to `copyToClipboard` on click, so the copy runs in that scope rather than on the click
 * call itself.
 */
@Composable
fun CopyButton(
    icon : ImageVector,
    text : String,
    valueToCopy : String,
    modifier : Modifier = Modifier,
) {
    val clipboard = LocalClipboard.current
    val coroutineScope : CoroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Button(
        modifier = modifier,
        onClick = {
            coroutineScope.copyToClipboard(clipboard, context, valueToCopy)
        },
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
        Text(text = text)
    }
}

/**
 * An icon button over the theme background colour that forwards its click unchanged.
 */
@Composable
fun IconMapDataButton(
    onClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    val colors = IconButtonDefaults.iconButtonColors(
        containerColor = MaterialTheme.colorScheme.background,
    )
    IconButton(
        modifier = modifier,
        onClick = onClick,
        colors = colors,
    ) {
        Icon(
            imageVector = Icons.Outlined.Layers,
            contentDescription = null,
        )
    }
}

/**
 * Maps each `dialogState` case to one dialog, and `Closed` shows none. Every dialog is given
 * `onDismissDialog` as its way out.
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
        is MapDialogState.Closed -> Unit
        is MapDialogState.GpsSettings -> GpsSettingsAlertDialog(onDismissDialog, modifier)
        is MapDialogState.PermissionCatchupLocation -> LocationPermissionAlertDialog(onDismissDialog, modifier)
        is MapDialogState.MapStyle -> {
            // The style list contains only library MapStyle entries whose `name` equals some
            // MapStyleUiModel entry's name. If the library has entries A, B and C and the UI model
            // has A and C, the dialog offers A and C. Renaming either enum entry silently removes
            // it from the list.
            MapStyleDialog(
                uiState.mapStyle.toMapStyle(),
                MapStyle.entries.filter {
                    MapStyleUiModel.entries.map { mapStyle -> mapStyle.name }.contains(it.name)
                }.toPersistentList(),
                { onMapStyleChanged(it.toUiModel()) },
                onDismissDialog,
            )
        }

        is MapDialogState.MapData -> {
            // Passes the current layer set in, and the callback returns the chosen set to the
            // caller.
            MapLayersPanoramaxDialog(
                mapLayers = uiState.mapLayers,
                onLayersPanoramaxVisibleChanged = onLayersPanoramaxVisibleChanged,
                onClose = onDismissDialog,
            )
        }
    }
}

/**
 * Copies `mapLayers` into an observable SnapshotStateSet. Toggles inside the content then
 * recompose without touching the immutable input. The copy is keyed on `mapLayers`, so it is
 * thrown away and rebuilt from the new set whenever the caller passes a different one.
 */
@Composable
fun MapLayersPanoramaxDialog(
    mapLayers : ImmutableSet<MapLayerUiModel>,
    onLayersPanoramaxVisibleChanged : (Set<MapLayerUiModel>) -> Unit,
    onClose : () -> Unit,
    modifier : Modifier = Modifier,
) {

    val current = remember(mapLayers) {
        SnapshotStateSet<MapLayerUiModel>().apply { addAll(mapLayers) }
    }
    Dialog(
        onDismissRequest = { onClose() },
        content = {
            MapLayersPanoramaxDialogContent(onLayersPanoramaxVisibleChanged, current)
        },
    )
}

/**
 * A circular floating button on the background colour. It shows the filled location icon while
 * tracking and the searching icon otherwise.
 */
@Composable
fun RecenterButton(
    isTracking : Boolean,
    onRecenterClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    FloatingActionButton(
        modifier = modifier,
        onClick = { onRecenterClick() },
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        Icon(
            imageVector = if (isTracking) Icons.Outlined.MyLocation else Icons.Outlined.LocationSearching,
            contentDescription = null,
        )
    }
}

/**
 * Stacks the recenter button above the camera button with 16 dp between them.
 */
@Composable
fun MapScreenFooter(
    uiState : MapUiState,
    isLocationEnabled : Boolean,
    onCameraClick : () -> Unit,
    onRecenterClick : () -> Unit,
    modifier : Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The tracking icon appears only when location is enabled and the UI state is tracking.
        // For example, tracking=true with location disabled still shows the searching icon.
        RecenterButton(isLocationEnabled && uiState.isLocationTracking, onRecenterClick = onRecenterClick)
        CameraFloatingActionButton(onCameraClick)
    }
}

/**
 * Renders the map with rotate and tilt gestures turned off and the style taken from the UI state.
 * It passes all markers, camera and location handling to MapContentLayers inside the MapCompose
 * content.
 */
@Composable
fun MapContent(
    uiState : MapUiState,
    cameraPadding : PaddingValues,
    isLocationEnabled : Boolean,
    onCameraTrackingChanged : (Boolean) -> Unit,
    onGpsStatusChanged : (Boolean) -> Unit,
    onMarkerPhotoClick : (Boolean, String, String) -> Unit,
    modifier : Modifier = Modifier,
) {

    // `remember` without keys keeps one MapState for this composition. Because MapCompose and
    // MapContentLayers receive the same instance, they stay in step.
    val mapState = remember { MapState(true) }

    val density = LocalDensity.current

    val mapUiModelStyle = uiState.mapStyle.toMapStyle()

    // Rebuilt on each recomposition with the same two disabled gestures.
    val settings = Settings(
        isRotateGesturesEnabled = false,
        isTiltGesturesEnabled = false,
    )
    MapCompose(
        modifier = modifier,
        mapStyle = mapUiModelStyle,
        mapState = mapState,
        settings = settings,
    ) {
        MapContentLayers(
            uiState = uiState,
            cameraPadding = cameraPadding,
            mapState = mapState,
            density = density,
            isLocationEnabled = isLocationEnabled,
            onCameraTrackingChanged = onCameraTrackingChanged,
            onGpsStatusChanged = onGpsStatusChanged,
            onMarkerPhotoClick = onMarkerPhotoClick,
        )
    }
}
