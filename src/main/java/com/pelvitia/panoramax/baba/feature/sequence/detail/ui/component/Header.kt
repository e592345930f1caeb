/*
 * Compose pieces for the sequence detail screen: confirmation and info dialogs, round action
 * buttons, a selection check overlay, a title header, a full-screen photo pager and a map
 * thumbnail. Most pieces hold no state and only forward taps through callbacks, so the caller
 * decides when a dialog shows and does the deleting or renaming. FullScreenPhotoOverlay is the
 * stateful exception: it owns one pager state and one show-map flag and hands them, with the photo
 * on the current page, to both its top bar and its pager so both follow the same page.
 * EditNameDialog keeps its own draft text until OK is pressed.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.paging.compose.LazyPagingItems

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.IconText
import com.pelvitia.panoramax.baba.core.ui.component.SequenceDetailInfo
import com.pelvitia.panoramax.baba.core.ui.component.SequencePublishStatus
import com.pelvitia.panoramax.baba.core.ui.component.expand.AnimatedExpandLayout
import com.pelvitia.panoramax.baba.core.ui.component.map.MapThumbnail
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState

/** Deletion confirmation dialog. */
@Composable
internal fun DeleteSequenceAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap outside the dialog goes to onClose, the same as Cancel, so onConfirm runs only from
    // the OK button.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.ok)) }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                // Cancel is drawn in onSurface rather than the button's default content colour,
                // which sets it apart from OK.
                Text(
                    text = stringResource(R.string.cancel),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        },
        title = { Text(text = stringResource(R.string.sequence_delete_title)) },
        text = { Text(text = stringResource(R.string.sequence_delete_message)) },
    )
}

/**
 * Floating delete button that only forwards the click; asking for confirmation is up to the
 * caller, for example with one of the dialogs in this file.
 */
@Composable
internal fun DeleteFloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
    }
}

/** Check overlay of a photo: a filled check when [selected], an empty ring otherwise. */
@Composable
internal fun CircleCheck(selected: Boolean, modifier: Modifier) {
    // Both branches draw inside this fixed 24dp box, so the check and the empty ring take the same
    // space and the layout does not shift when selection changes.
    Box(modifier = modifier.size(24.dp)) {
        when (selected) {
            // The background is drawn before the 4dp padding, so the check glyph is shrunk and a
            // 4dp band of the primary-coloured circle shows around it.
            true ->
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = stringResource(R.string.sequence_selected_photo_a11y),
                    modifier =
                        Modifier
                            .drawWithContent { drawContent() }
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                            .padding(4.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            // The unselected ring has no content description, so only the selected state is
            // announced to accessibility services.
            false ->
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .border(
                                width = 2.dp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(alpha = .6f),
                                shape = CircleShape,
                            ),
                )
        }
    }
}

/** Delete action with haptic feedback. */
@Composable
internal fun DeleteIconButton(
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // The haptic feedback object is read during composition, and the click lambda below uses that
    // instance.
    val hapticFeedback = LocalHapticFeedback.current
    // Feedback fires first, then the caller's onClick runs, so the vibration happens even if the
    // callback removes this button.
    IconButton(
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
            ),
    ) {
        Icon(imageVector = Icons.Default.Delete, contentDescription = contentDescription)
    }
}

/**
 * Information-only dialog: its single OK button and a dismiss both call onClose, and nothing else
 * is reported back.
 */
@Composable
internal fun CanNotSendSequenceAlertDialog(onClose: () -> Unit, modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = onClose,
        modifier = modifier,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.ok)) } },
        title = { Text(text = stringResource(R.string.sequence_delete_can_not_title)) },
        text = { Text(text = stringResource(R.string.sequence_delete_can_not_message)) },
    )
}

/** Confirmation dialog for deleting [count] photos. */
@Composable
internal fun DeletePhotosAlertDialog(
    count: Int,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // count is passed as a format argument of the title string, so with 3 selected photos the
    // title's placeholder shows 3; the message text is fixed.
    AlertDialog(
        onDismissRequest = onClose,
        modifier = modifier,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) } },
        title = { Text(text = stringResource(R.string.sequence_photos_delete_title, count)) },
        text = { Text(text = stringResource(R.string.sequence_photos_delete_message)) },
    )
}

/**
 * Close button on the background colour; unlike the delete and direction buttons, only the
 * container colour is set here.
 */
@Composable
internal fun CloseNavigationIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(containerColor = MaterialTheme.colorScheme.background),
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.close))
    }
}

/**
 * Direction button whose icon carries no content description; the click is forwarded unchanged.
 */
@Composable
internal fun DirectionIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
            ),
    ) {
        Icon(imageVector = Icons.Default.Directions, contentDescription = null)
    }
}

/** Dialog to rename the sequence, starting from [name]. */
@Composable
internal fun EditNameDialog(
    name: String,
    onEditNameConfirmed: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the draft comes from name only on first composition; if name changes
    // while the dialog is shown, the field keeps the older draft.
    var editedName by remember { mutableStateOf(name) }
    // The dismiss request is ignored, so neither back nor a tap outside closes the dialog; it
    // stays until the caller stops showing it after Cancel or OK.
    Dialog(onDismissRequest = {}) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                OutlinedTextField(value = editedName, onValueChange = { editedName = it })
                Row(modifier = Modifier.align(Alignment.End)) {
                    TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
                    // The draft is passed exactly as typed, including an empty string or
                    // surrounding spaces.
                    TextButton(onClick = { onEditNameConfirmed(editedName) }) {
                        Text(stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}

/** Full screen pager over the sequence photos, with its top bar and map. */
@Composable
internal fun FullScreenPhotoOverlay(
    visible: Boolean,
    directionEnable: Boolean,
    editEnable: Boolean,
    mapStyle: MapStyleUiModel,
    photos: LazyPagingItems<PhotoDetailUiModel>,
    totalPhotos: Int,
    initialPage: Int,
    onClose: () -> Unit,
    onDirectionClick: (Double, Double, Float?) -> Unit,
    onLocationSelected: (PhotoDetailUiModel, MapPoint) -> Unit,
    onPhotoDeleteClick: (PhotoDetailUiModel) -> Unit,
    onPhotoMissingLocationClick: () -> Unit,
    onMapStyleChangedClick: () -> Unit,
    modifier: Modifier,
) {
    // The page count lambda reads photos.itemCount, so the pager grows as paging loads more items,
    // while totalPhotos (the figure shown in the top bar) may be larger than the number loaded.
    val pagerState = rememberPagerState(initialPage = initialPage) { photos.itemCount }
    // The map toggle lives here rather than in the pager, so it stays as it is while the user
    // swipes between pages for as long as the overlay stays in composition.
    val showMap = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The pager state keeps the initialPage it was first created with, so this effect jumps back
    // to the current initialPage each time visible becomes true; turning invisible does nothing.
    LaunchedEffect(visible) {
        if (visible) pagerState.scrollToPage(initialPage)
    }
    // The current page is clamped to the loaded items; no photo while nothing is loaded.
    val currentPhoto =
        pagerState.currentPage
            .takeIf { photos.itemCount > 0 }
            ?.coerceIn(0, photos.itemCount - 1)
            ?.let { photos[it] }
    // Arguments are passed by position, so their order must match the parameter order of
    // AnimatedExpandLayout: visibility, close callback, modifier, then the top bar slot and the
    // content slot.
    AnimatedExpandLayout(
        visible,
        onClose,
        modifier,
        {
            // The top bar gets the same pager state and current photo as the pager below, so its
            // actions apply to the page being shown; the photo is null while nothing is loaded.
            FullScreenPhotoTopBar(
                pagerState = pagerState,
                totalPhotos = totalPhotos,
                onClose = onClose,
                photo = currentPhoto,
                editEnable = editEnable,
                onPhotoDeleteClick = onPhotoDeleteClick,
                onPhotoMissingLocationClick = onPhotoMissingLocationClick,
                directionEnable = directionEnable,
                onDirectionClick = onDirectionClick,
            )
        },
        {
            // The pager gets the shared coroutine scope and the show-map flag as a MutableState,
            // so it can read and change the toggle that this overlay keeps.
            FullScreenPhotoPager(
                photos = photos,
                pagerState = pagerState,
                photo = currentPhoto,
                coroutineScope = coroutineScope,
                mapStyle = mapStyle,
                onLocationSelected = onLocationSelected,
                onMapStyleChangedClick = onMapStyleChangedClick,
                showMap = showMap,
            )
        },
    )
    // The back handler exists only while the overlay is visible, so back closes the overlay first;
    // when the overlay is hidden, back goes to the handlers below it.
    if (visible) {
        BackHandler { onClose() }
    }
}

/** Sequence title block: owner publish status or author, then name, date and photo count. */
@Composable
internal fun Header(
    model: SequenceDetailUiModel,
    editEnable: Boolean,
    onEditNameClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The total photo count feeds both the owner's publish status and the info line, so both show
    // the same number.
    val count = model.totalPhotos
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .padding(vertical = 8.dp)
                .padding(start = 8.dp)
                .semantics(mergeDescendants = true) {
                    // mergeDescendants makes the children's semantics part of this one node, which
                    // carries a fixed description.
                    contentDescription = "Sequence Header"
                },
    ) {
        if (!model.isUserOwner) {
            val author = model.author
            if (author != null) {
                IconText(
                    icon = Icons.Default.Copyright,
                    text = author.name,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        } else {
            SequencePublishStatus(
                publishStatus = model.publishStatus,
                count = count,
            )
        }
        // The name is editable only when editEnable is true; the edit tap is wrapped and forwarded
        // to onEditNameClick.
        SequenceDetailInfo(
            name = model.name,
            style = MaterialTheme.typography.headlineMedium,
            date = model.firstPhotoTakenAt,
            totalPhotos = count,
            editable = editEnable,
            onEdit = { onEditNameClick() },
        )
    }
}

/** Toggles between image and map mode. */
@Composable
internal fun IconImageModeButton(imageMode: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The icon shows the mode a tap switches to: in image mode it shows the map icon, otherwise
    // the image icon.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
            ),
    ) {
        Icon(
            imageVector = if (imageMode) Icons.Default.Map else Icons.Default.Image,
            contentDescription = null,
        )
    }
}

@Composable
internal fun MissingLocationDialog(onClose: () -> Unit, modifier: Modifier = Modifier) {
    // Information dialog with a location-off icon; OK and a dismiss both just call onClose.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.ok)) } },
        modifier = modifier,
        icon = { Icon(imageVector = Icons.Default.LocationOff, contentDescription = null) },
        title = { Text(text = stringResource(R.string.photo_missing_location_title)) },
        text = { Text(text = stringResource(R.string.photo_missing_location_message)) },
    )
}

@Composable
internal fun MissingLocationIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val hapticFeedback = LocalHapticFeedback.current
    // Error container colours set this button apart from the other round buttons, and it gives the
    // same long-press haptic as the delete button before calling onClick.
    IconButton(
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError,
            ),
    ) {
        Icon(imageVector = Icons.Default.LocationOff, contentDescription = null)
    }
}

/** Map thumbnail centred on the location of a photo. */
@Composable
internal fun PhotoDetailMapThumbnail(
    mapStyle: MapStyleUiModel,
    point: MapPoint?,
    bearing: Float,
    onLocationSelected: (MapPoint) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    modifier: Modifier,
) {
    // The map state is remembered without a key, so one instance survives recompositions with a
    // new point or bearing; the same instance goes to both MapThumbnail and PhotoMarker so the
    // marker belongs to this map.
    val mapState = remember { MapState(true) }
    // Arguments are passed by position, so their order must match the parameter order of
    // MapThumbnail; the style model is converted with toMapStyle before it is passed.
    MapThumbnail(
        onLocationSelected,
        onMapStyleChangedClick,
        modifier,
        mapStyle.toMapStyle(),
        mapState,
        true,
        325.dp,
    ) {
        // The marker receives the nullable point and the bearing as given.
        PhotoMarker(point = point, mapState = mapState, bearing = bearing)
    }
}
