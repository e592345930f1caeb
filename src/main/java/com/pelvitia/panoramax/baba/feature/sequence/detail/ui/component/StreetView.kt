/*
 * Compose pieces for a sequence detail screen, covering its loading, error and loaded states; the
 * loaded state stacks a photo grid, whichever dialog the UI state selects, and a full-screen photo
 * overlay. Data flows one way: a SequenceDetailUiState.Loaded and a paged list of
 * PhotoDetailUiModel come in, and each user action leaves through a callback parameter. Apart from
 * remembered grid scroll state, interaction sources and a cast overlay state, the functions keep
 * no screen state of their own. Selection is driven by photoIdsSelected and isDeleteModeEnable:
 * the top bar swaps its icons on the selected count, thumbnails show check marks, the delete FAB
 * appears, and system back clears the selection. Send controls depend on sendAvailability not
 * being UNSUPPORTED.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.Photo
import com.pelvitia.panoramax.baba.core.ui.component.DeletingDialog
import com.pelvitia.panoramax.baba.core.ui.component.DirectionDialog
import com.pelvitia.panoramax.baba.core.ui.component.FadeTopAppBar
import com.pelvitia.panoramax.baba.core.ui.component.MissingLocationIcon
import com.pelvitia.panoramax.baba.core.ui.component.UploadFailedIcon
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.extension.conditional
import com.pelvitia.panoramax.baba.core.ui.model.toFabPosition
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.FullScreenOverlayState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SendAvailabilityUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle as MapStyleModel
import com.pelvitia.panoramax.baba.lib.street.view.StreetViewCompose
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import kotlinx.collections.immutable.toPersistentList

/**
 * Elevated button showing only an icon, with no text and no content description. The icon argument
 * must be a drawable resource id because it goes through painterResource. A tap plays a long-press
 * haptic first and then calls onClick.
 */
@Composable
fun ResetPhotosButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current
    // PaddingValues(horizontal = 8.dp) leaves the vertical padding at 0dp, so the icon sits
    // tightly inside the button's default minimum size.
    Button(
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = 6.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
        )
    }
}

/**
 * Send confirmation: only OK calls onConfirm, while Cancel and tapping outside both call onClose.
 * Neither button hides the dialog here, so the caller must change the state that composes it.
 */
@Composable
fun SendSequenceAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The OK and Cancel labels come from the platform's android.R strings rather than
                // app resources, so they follow the system translation.
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.sequence_detail_send_dialog_title)) },
        text = { Text(text = stringResource(R.string.sequence_detail_send_dialog_text)) },
    )
}

/**
 * Picks at most one dialog from uiState.dialogState and shows nothing for Closed. Every dialog's
 * dismiss path goes to the same onDismissDialog, so closing a dialog means the caller sets
 * dialogState back. The modifier is forwarded only to the alert-style dialogs listed first.
 */
@Composable
fun SequenceDetailDialogs(
    uiState: SequenceDetailUiState.Loaded,
    onConfirmDeletePhotosClick: () -> Unit,
    onConfirmDeleteSequenceClick: () -> Unit,
    onConfirmSendSequenceClick: () -> Unit,
    onConfirmUpdatePhotoLocationClick: (Any?, Any?) -> Unit,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDirectionChanged: (Any?, Float) -> Unit,
    onEditNameConfirmed: (String) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once and shared by the map style and direction dialogs, so both start from the same
    // current style.
    val mapStyle = uiState.mapStyle
    // Binding dialogState with val lets the is-branches smart-cast, so UpdateLocation and
    // Direction can read their photoId, latLng and direction.
    when (val dialogState = uiState.dialogState) {
        SequenceDetailDialogState.Closed -> Unit

        // The dialog receives the size of the selection set. For example, three selected ids give
        // a count of 3.
        SequenceDetailDialogState.DeletePhotos ->
            DeletePhotosAlertDialog(
                uiState.photoIdsSelected.size,
                onConfirmDeletePhotosClick,
                onDismissDialog,
                modifier,
            )

        SequenceDetailDialogState.DeleteSequence ->
            DeleteSequenceAlertDialog(
                onConfirmDeleteSequenceClick,
                onDismissDialog,
                modifier,
            )

        SequenceDetailDialogState.CanNotSend ->
            CanNotSendSequenceAlertDialog(
                onDismissDialog,
                modifier,
            )

        // Only this path leads to onConfirmSendSequenceClick, so sending always passes through
        // this confirmation.
        SequenceDetailDialogState.ConfirmSendSequences ->
            SendSequenceAlertDialog(
                onConfirm = onConfirmSendSequenceClick,
                onClose = onDismissDialog,
                modifier = modifier,
            )

        is SequenceDetailDialogState.UpdateLocation ->
            UpdatePhotoLocationAlertDialog(
                onConfirm = { onConfirmUpdatePhotoLocationClick(dialogState.photoId, dialogState.latLng) },
                onClose = onDismissDialog,
                modifier = modifier,
            )

        // The current UI style is converted to the library model for display. The picked library
        // style is mapped back through MapStyleUiModel.valueOf(style.name), which would throw for
        // an unknown name. The filter below admits only names that exist in MapStyleUiModel, so
        // valueOf always finds a match.
        SequenceDetailDialogState.MapStyle ->
            MapStyleDialog(
                mapStyle.toMapStyle(),
                // Only the map styles that have a UI counterpart are offered
                MapStyleModel.entries
                    .filter { style -> MapStyleUiModel.entries.map { it.name }.contains(style.name) }
                    .toPersistentList(),
                { style -> onMapStyleChanged(MapStyleUiModel.valueOf(style.name)) },
                onDismissDialog,
            )

        is SequenceDetailDialogState.Direction ->
            DirectionDialog(
                { direction -> onDirectionChanged(dialogState.photoId, direction) },
                onDismissDialog,
                Modifier,
                mapStyle.toMapStyle(),
                dialogState.direction,
                dialogState.latLng?.let { MapPoint(it.latitude, it.longitude) },
            )

        // This dialog gets no callback from here, so it leaves only when dialogState changes.
        SequenceDetailDialogState.Deleting -> DeletingDialog()

        // The dialog is given the current sequence name, and the confirmed string goes straight to
        // onEditNameConfirmed.
        SequenceDetailDialogState.EditName ->
            EditNameDialog(
                uiState.sequence.name,
                onEditNameConfirmed,
                onDismissDialog,
            )

        // This dialog has a single dismiss path and no confirm action.
        SequenceDetailDialogState.MissingLocation -> MissingLocationDialog(onDismissDialog)
    }
}

/**
 * A Scaffold holding the top bar, a delete FAB shown only in delete mode, and a grid. The grid has
 * a full-width header followed by one cell per paged photo. The FAB's side comes from the
 * hand-mode composition local via toFabPosition.
 */
@Composable
fun SequenceDetailScreenContent(
    uiState: SequenceDetailUiState.Loaded,
    photoLazyPagingItems: LazyPagingItems<PhotoDetailUiModel>,
    onPhotoClick: (Int, PhotoDetailUiModel) -> Unit,
    onPhotoLongClick: (PhotoDetailUiModel) -> Unit,
    onUploadFileClick: () -> Unit,
    onDeletePhotosClick: () -> Unit,
    onSequenceDeleteClick: () -> Unit,
    onBackClick: () -> Unit,
    onSequenceSendClick: () -> Unit,
    onResetPhotosSelectedClick: () -> Unit,
    onEditNameClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // Created here instead of inside the grid because the top bar and the grid must share the same
    // instance. Without sharing, the top bar would receive a state that no scrolling ever updates.
    val lazyGridState = rememberLazyGridState()
    Scaffold(
        modifier = modifier,
        topBar = {
            SequenceDetailTopAppBar(
                photoSelectedCount = uiState.photoIdsSelected.size,
                sendEnabled = uiState.sequence.sendAvailability != SendAvailabilityUiModel.UNSUPPORTED,
                onBackClick = onBackClick,
                lazyGridState = lazyGridState,
                onUploadFileClick = onUploadFileClick,
                onSequenceDeleteClick = onSequenceDeleteClick,
                onSequenceSendClick = onSequenceSendClick,
                onResetPhotosSelectedClick = onResetPhotosSelectedClick,
            )
        },
        floatingActionButton = {
            if (uiState.isDeleteModeEnable) {
                // The FAB only asks for deletion through onDeletePhotosClick; any confirmation is
                // left to the DeletePhotos dialog state.
                FloatingActionButton(onClick = onDeletePhotosClick) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null,
                    )
                }
            }
        },
        floatingActionButtonPosition = LocalHandMode.current.toFabPosition(),
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6 else 3,
            ),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = lazyGridState,
        ) {
            // The header spans maxLineSpan, which is 3 cells in portrait and 6 in landscape, so
            // the first photo always starts a fresh row. The header is a separate item, so the
            // photo index passed to onPhotoClick counts from 0 in the paging list, not in the
            // grid.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Ownership is passed separately so the header can decide whether to offer name
                // editing.
                Header(uiState.sequence, uiState.sequence.isUserOwner, onEditNameClick)
            }
            // Reading photoLazyPagingItems[index] tells Paging which items are in view and can
            // trigger further loads. A null placeholder renders nothing, which leaves an empty
            // cell until the item arrives. Long press is disabled in delete mode, so in that mode
            // only taps reach the caller.
            items(count = photoLazyPagingItems.itemCount) { index ->
                photoLazyPagingItems[index]?.let { photo ->
                    ThumbnailPhoto(
                        photo = photo,
                        isSelected = uiState.photoIdsSelected.contains(photo.id),
                        selectionModeEnable = uiState.isDeleteModeEnable,
                        onClick = { onPhotoClick(index, photo) },
                        longClickEnabled = !uiState.isDeleteModeEnable,
                        onLongClick = { onPhotoLongClick(photo) },
                        modifier = Modifier.aspectRatio(1f),
                    )
                }
            }
        }
    }
}

/**
 * Error state: an empty top bar with a back arrow, and the generic default_error text centred in
 * the remaining space.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequenceDetailScreenError(
    uiState: SequenceDetailUiState.Error,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.default_error))
        }
    }
}

/**
 * Loaded state: a Box draws the content grid, then the dialogs, then the full-screen overlay, with
 * later children on top. Dialogs built on AlertDialog open in their own window, so they appear
 * above the overlay even though they are declared before it. Most parameters are forwarded
 * unchanged to the three layers.
 */
@Composable
fun SequenceDetailScreenLoaded(
    uiState: SequenceDetailUiState.Loaded,
    photoLazyPagingItems: LazyPagingItems<PhotoDetailUiModel>,
    onPhotoClick: (Int, PhotoDetailUiModel) -> Unit,
    onPhotoLongClick: (PhotoDetailUiModel) -> Unit,
    onUploadFileClick: () -> Unit,
    onDeletePhotosClick: () -> Unit,
    onSequenceDeleteClick: () -> Unit,
    onBackClick: () -> Unit,
    onSequenceSendClick: () -> Unit,
    onResetPhotosSelectedClick: () -> Unit,
    onConfirmDeletePhotosClick: () -> Unit,
    onConfirmDeleteSequenceClick: () -> Unit,
    onConfirmSendSequenceClick: () -> Unit,
    onConfirmUpdatePhotoLocationClick: (Any?, Any?) -> Unit,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDirectionChanged: (Any?, Float) -> Unit,
    onDismissDialog: () -> Unit,
    onCloseFullScreenOverlay: () -> Unit,
    onDirectionClick: (Any?, Any?, Any?) -> Unit,
    onLocationSelected: (Any?, Any?) -> Unit,
    onPhotoDeleteClick: (Any?) -> Unit,
    onPhotoMissingLocationClick: () -> Unit,
    onMapStyleChangedClick: () -> Unit,
    onEditNameClick: () -> Unit,
    onEditNameConfirmed: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so the visibility check and the Photos cast below work from the same value.
    val fullScreenOverlayState = uiState.fullScreenOverlayState
    Box(modifier = modifier) {
        SequenceDetailScreenContent(
            uiState = uiState,
            photoLazyPagingItems = photoLazyPagingItems,
            onPhotoClick = onPhotoClick,
            onPhotoLongClick = onPhotoLongClick,
            onUploadFileClick = onUploadFileClick,
            onDeletePhotosClick = onDeletePhotosClick,
            onSequenceDeleteClick = onSequenceDeleteClick,
            onBackClick = onBackClick,
            onSequenceSendClick = onSequenceSendClick,
            onResetPhotosSelectedClick = onResetPhotosSelectedClick,
            onEditNameClick = onEditNameClick,
        )
        SequenceDetailDialogs(
            uiState = uiState,
            onConfirmDeletePhotosClick = onConfirmDeletePhotosClick,
            onConfirmDeleteSequenceClick = onConfirmDeleteSequenceClick,
            onConfirmSendSequenceClick = onConfirmSendSequenceClick,
            onConfirmUpdatePhotoLocationClick = onConfirmUpdatePhotoLocationClick,
            onMapStyleChanged = onMapStyleChanged,
            onDirectionChanged = onDirectionChanged,
            onEditNameConfirmed = onEditNameConfirmed,
            onDismissDialog = onDismissDialog,
        )
        // The cast is recomputed only when the overlay state changes, and it yields null for any
        // state other than Photos. For example, Photos with index 5 opens the overlay at photo 5,
        // while any other state gives a start index of 0 while the overlay is hidden.
        val photosOverlay = remember(fullScreenOverlayState) {
            fullScreenOverlayState as? FullScreenOverlayState.Photos
        }
        val sequence = uiState.sequence
        val sendAvailability = sequence.sendAvailability
        // The overlay is always composed and takes a visibility flag, which is true only for the
        // Photos state. Both send-related flags come from sendAvailability not being UNSUPPORTED.
        // It shares the grid's paging items, so both views read the same loaded pages, and it uses
        // sequence.totalPhotos as the total count.
        FullScreenPhotoOverlay(
            fullScreenOverlayState is FullScreenOverlayState.Photos,
            sendAvailability != SendAvailabilityUiModel.UNSUPPORTED,
            sendAvailability != SendAvailabilityUiModel.UNSUPPORTED,
            uiState.mapStyle,
            photoLazyPagingItems,
            sequence.totalPhotos,
            photosOverlay?.index ?: 0,
            onCloseFullScreenOverlay,
            onDirectionClick,
            onLocationSelected,
            onPhotoDeleteClick,
            onPhotoMissingLocationClick,
            onMapStyleChangedClick,
            Modifier.fillMaxSize(),
        )
    }
    // Enabled only in delete mode, where system back clears the selection instead of leaving the
    // screen. Outside delete mode, back passes on to the next handler.
    BackHandler(uiState.isDeleteModeEnable, onResetPhotosSelectedClick)
}

/**
 * Loading state: the same back-only top bar as the error state, with a centred progress spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequenceDetailScreenLoading(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Has two modes keyed on photoSelectedCount. When it is above zero, the title shows the count (for
 * example "2"), the navigation icon is a close button that resets the selection, and there are no
 * actions. At zero, there is no title, a back arrow, and the upload, optional send and delete
 * actions. The grid state and three content lambdas are passed to FadeTopAppBar in order: title,
 * navigation icon, actions.
 */
@Composable
fun SequenceDetailTopAppBar(
    photoSelectedCount: Int,
    sendEnabled: Boolean,
    onBackClick: () -> Unit,
    lazyGridState: LazyGridState,
    onUploadFileClick: () -> Unit,
    onSequenceDeleteClick: () -> Unit,
    onSequenceSendClick: () -> Unit,
    onResetPhotosSelectedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FadeTopAppBar(
        lazyGridState,
        {
            // With nothing selected the title lambda emits nothing, leaving the bar untitled.
            if (photoSelectedCount > 0) {
                Text(text = photoSelectedCount.toString())
            }
        },
        {
            // The close icon replaces back while a selection exists, so leaving the screen needs
            // the selection cleared first, either here or via system back.
            if (photoSelectedCount > 0) {
                IconButton(onClick = onResetPhotosSelectedClick) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            } else {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
        {
            // Sequence-wide upload, send and delete appear only when no photo is selected, so they
            // cannot be triggered during a photo selection.
            if (photoSelectedCount == 0) {
                UploadFileIconButton(onClick = onUploadFileClick)
                // sendEnabled is true whenever sendAvailability is anything but UNSUPPORTED.
                if (sendEnabled) {
                    IconButton(onClick = onSequenceSendClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = null,
                        )
                    }
                }
                IconButton(onClick = onSequenceDeleteClick) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * Renders nothing when photo is null; the null check sits outside AnimatedVisibility. If photo
 * turns null while shown, the view leaves at once without the exit animation. Otherwise it scales
 * in when beautifyEnabled is true and scales out on a softer spring around the centre. The HD uri
 * and the is360 flag are wrapped in a StreetViewImage, and the arrow flags and callbacks pass
 * straight through.
 */
@Composable
fun StreetView(
    beautifyEnabled: Boolean,
    photo: PhotoDetailUiModel?,
    showArrowUp: Boolean,
    showArrowDown: Boolean,
    onArrowUpClick: () -> Unit,
    onArrowDownClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (photo != null) {
        AnimatedVisibility(
            visible = beautifyEnabled,
            modifier = modifier,
            enter = scaleIn(),
            exit = scaleOut(
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
                transformOrigin = TransformOrigin.Center,
            ),
        ) {
            StreetViewCompose(
                StreetViewImage(photo.uriHd, photo.is360),
                -40f,
                showArrowUp,
                showArrowDown,
                onArrowUpClick,
                onArrowDownClick,
            )
        }
    }
}

/**
 * A thumbnail cell clipped to 18dp rounded corners. Accessibility services get a single
 * description in place of the children's semantics. In selection mode a check circle sits
 * top-left. Missing-location and upload-failed icons share the top-right spot, so when both apply
 * the upload-failed icon is drawn over the other.
 */
@Composable
fun ThumbnailPhoto(
    photo: PhotoDetailUiModel,
    isSelected: Boolean,
    selectionModeEnable: Boolean,
    onClick: () -> Unit,
    longClickEnabled: Boolean,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val photoDescription =
        stringResource(R.string.sequence_detail_photo_a11y)
    val missingLocationDescription =
        stringResource(R.string.sequence_detail_photo_missing_location_a11y)

    Box(
        modifier =
            modifier
                .clearAndSetSemantics {
                    // When the location is missing, the two strings are joined with ", ";
                    // otherwise the photo label is used alone.
                    contentDescription =
                        if (photo.missingLocation) {
                            "$photoDescription, $missingLocationDescription"
                        } else {
                            photoDescription
                        }
                }.graphicsLayer {
                    // The shape is built in pixels inside the layer's density scope. With clip
                    // set, every child is clipped to it, including the overlay icons.
                    shape = RoundedCornerShape(18.dp.toPx())
                    clip = true
                },
        contentAlignment = Alignment.TopStart,
    ) {
        // combinedClickable comes after the selection frame's padding and clip. A selected
        // thumbnail therefore reacts only to touches on the inner image, not the 12dp coloured
        // border, and the white ripple follows the inner 12dp corners.
        Photo(
            photo.uriThumb,
            Modifier
                .fillMaxSize()
                // A selected photo is shrunk inside a coloured frame
                .conditional(
                    isSelected,
                    Modifier
                        .background(MaterialTheme.colorScheme.primaryContainer, RectangleShape)
                        .padding(12.dp)
                        .clip(RoundedCornerShape(12.dp)),
                ).combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White),
                    onLongClick = {
                        if (longClickEnabled) {
                            // When longClickEnabled is false, a long press is still detected but
                            // does nothing. Neither onLongClick nor onClick runs, and no haptic
                            // plays.
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLongClick()
                        }
                    },
                    onClick = onClick,
                ),
            ContentScale.Crop,
        )
        // The check circle appears on every thumbnail in selection mode and shows the isSelected
        // state.
        if (selectionModeEnable) {
            CircleCheck(
                isSelected,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(4.dp),
            )
        }
        // When selected, the padding grows from 4dp to 14dp, which is the 12dp frame plus 2dp.
        // This keeps the icon inside the shrunken image.
        if (photo.missingLocation) {
            MissingLocationIcon(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(if (isSelected) 14.dp else 4.dp),
            )
        }
        // Uses the same alignment and padding as the missing-location icon, so the two overlap
        // when both flags are set.
        if (photo.isFailedUpload) {
            UploadFailedIcon(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(if (isSelected) 14.dp else 4.dp),
            )
        }
    }
}

/**
 * Has the same structure as the send confirmation; only the strings differ. onConfirm is a closure
 * from SequenceDetailDialogs that already carries the photo id and location from UpdateLocation.
 */
@Composable
fun UpdatePhotoLocationAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.sequence_detail_update_location_dialog_title)) },
        text = { Text(text = stringResource(R.string.sequence_detail_update_location_dialog_text)) },
    )
}

/**
 * The upload action in the top bar, and the only one here with a content description. Setting the
 * container to the background colour gives it a filled look in place of the transparent IconButton
 * default.
 */
@Composable
fun UploadFileIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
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
            painter = painterResource(R.drawable.ic_upload_file),
            contentDescription = stringResource(R.string.sequence_detail_top_bar_resume_upload_photos),
        )
    }
}
