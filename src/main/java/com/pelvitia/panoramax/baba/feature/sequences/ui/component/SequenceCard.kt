/*
 * Builds the sequences list screen with Compose. A Scaffold holds a top bar, two stacked floating
 * buttons and a pull-to-refresh area. That area shows either a paged list of sequence cards or an
 * empty placeholder with an animation. Each card reports a tap as the sequence id and name, and a
 * long press as the whole model after a haptic pulse. A separate dispatcher turns the screen's
 * dialog state into at most one alert dialog. The delete confirmation hands the sequence stored in
 * that state back to the caller. Refresh, send and dialog outcomes are all reported through
 * callbacks, so the caller owns every state change.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.DeletingDialog
import com.pelvitia.panoramax.baba.core.ui.component.Photo
import com.pelvitia.panoramax.baba.core.ui.component.SequenceDetailInfo
import com.pelvitia.panoramax.baba.core.ui.component.SequencePublishStatus
import com.pelvitia.panoramax.baba.core.ui.component.SendIconButton
import com.pelvitia.panoramax.baba.core.ui.model.toFabPosition
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesUiState
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel

/**
 * An informational dialog with a single OK button. The button and a dismiss request both call
 * onClose, so it has no confirm path.
 */
@Composable
fun CanNotSendSequencesEmptyAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        title = { Text(text = stringResource(R.string.sequences_send_empty_title)) },
        text = { Text(text = stringResource(R.string.sequences_send_empty_message)) }
    )
}

/**
 * The sequence name is formatted into the title string. Cancel and a dismiss request, such as the
 * back key or a tap outside, both go to onClose, so only the confirm button calls onConfirm.
 */
@Composable
fun DeleteSequenceAlertDialog(
    sequenceName: String,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.sequence_delete_confirm))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.sequence_delete_title, sequenceName)) },
        text = { Text(text = stringResource(R.string.sequence_delete_message)) }
    )
}

/**
 * Confirm and cancel are kept apart here too. Dismissing the dialog any other way behaves like
 * Cancel and never calls onConfirm.
 */
@Composable
fun SendSequencesAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.sequences_send_confirm))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { Text(text = stringResource(R.string.sequences_send_title)) },
        text = { Text(text = stringResource(R.string.sequences_send_message)) }
    )
}

/**
 * A tap reports only the id and name, while a long press reports the whole model. Callers
 * therefore get different data depending on the gesture.
 */
@Composable
fun SequenceCard(
    sequence: SequenceUiModel,
    onClick: (String, String) -> Unit,
    onLongClick: (SequenceUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The haptic handle is read during composition because a CompositionLocal cannot be read
    // inside the non-composable long-click lambda.
    val hapticFeedback = LocalHapticFeedback.current
    // The clip comes before combinedClickable, so the ripple stays inside the card's rounded
    // shape. Swapping the two would let the ripple spill past the corners.
    Card(
        modifier = modifier
            .clip(CardDefaults.shape)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick(sequence)
                },
                onClick = { onClick(sequence.id, sequence.name) }
            )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The thumbnail's constraints come from SequenceCardConstraints: pinned to the start,
            // 110dp wide, and stretched over the full card height.
            val (thumbnail, info) = createRefs()
            // The thumbnail slot, whose height follows the text beside it; the status lies on it.
            Box(modifier = Modifier.constrainAs(thumbnail, SequenceCardConstraints)) {
                // Without a thumbnail URI the slot stays empty, but the publish status is still
                // drawn at its bottom centre.
                sequence.photoThumbUri?.let { Photo(it, Modifier.fillMaxSize(), ContentScale.Crop) }
                SequencePublishStatus(sequence.publishStatus, sequence.totalPhotos, Modifier.align(Alignment.BottomCenter))
            }
            SequenceDetailInfo(
                name = sequence.name,
                date = sequence.firstPhotoTakenAt,
                totalPhotos = sequence.totalPhotos,
                modifier = Modifier
                    .constrainAs(info) {
                        start.linkTo(thumbnail.end, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        // The info column fills whatever width is left between the thumbnail and
                        // the end margin. For example, on a 360dp-wide card it gets 360 − 110 − 16
                        // − 16 = 218dp.
                        width = Dimension.fillToConstraints
                        // The card has no fixed height. It is as tall as this text plus its 16dp
                        // vertical padding, and the thumbnail's fillToConstraints height follows
                        // that.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(vertical = 16.dp)
            )
        }
    }
}

/**
 * The when covers every dialog state, and each state shows at most one dialog. Whether a dialog is
 * visible depends only on dialogState, so each callback is expected to move that state on.
 */
@Composable
fun SequencesDialogs(
    dialogState: SequencesDialogState,
    onConfirmSendSequencesClick: () -> Unit,
    onConfirmDeleteSequenceClick: (SequenceUiModel) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (dialogState) {
        // Closed emits nothing, which is how every dialog disappears.
        SequencesDialogState.Closed -> Unit

        SequencesDialogState.CanNotSendSequencesEmpty ->
            CanNotSendSequencesEmptyAlertDialog(
                onClose = onDismissDialog,
                modifier = modifier
            )

        SequencesDialogState.ConfirmSendSequences ->
            SendSequencesAlertDialog(
                onConfirm = onConfirmSendSequencesClick,
                onClose = onDismissDialog,
                modifier = modifier
            )

        is SequencesDialogState.DeleteSequence ->
            DeleteSequenceAlertDialog(
                sequenceName = dialogState.sequence.name,
                onConfirm = { onConfirmDeleteSequenceClick(dialogState.sequence) },
                onClose = onDismissDialog,
                modifier = modifier
            )

        // DeletingDialog gets no callbacks here. It stays on screen until the caller changes
        // dialogState.
        SequencesDialogState.Deleting -> DeletingDialog()
    }
}

/**
 * The modifier has no default because the caller supplies the vertical scroll. That scroll lets
 * pull-to-refresh still respond when the list is empty.
 */
@Composable
fun SequencesEmpty(
    modifier: Modifier
) {
    // fillMaxSize is applied before the paddings, so the padding is taken from inside the full
    // area. The texts and animation are centred horizontally within it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 48.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.sequences_empty_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(R.string.sequences_empty_subtitle),
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // The composition is loaded asynchronously from a raw resource. Until it is ready the
        // animation draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.camera))
        // With the default iteration count the animation plays once and stops on its last frame.
        // The progress value is read inside a lambda below.
        val progress by animateLottieCompositionAsState(composition)
        // The animation is square, sized to the smaller of the width and height left below the two
        // texts. Under a vertical scroll the height is unbounded, so it takes the width.
        BoxWithConstraints {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(min(maxWidth, maxHeight))
            )
        }
    }
}

/**
 * Composes the whole screen from the UI state and the paging items. Every user action is forwarded
 * to a callback rather than handled here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequencesScreenContent(
    uiState: SequencesUiState,
    sequenceLazyPagingItems: LazyPagingItems<SequenceUiModel>,
    onCameraClick: () -> Unit,
    onSequenceClick: (String, String) -> Unit,
    onSequenceLongClick: (SequenceUiModel) -> Unit,
    onUploadFileClick: () -> Unit,
    onSequencesSendClick: () -> Unit,
    onRefreshSequences: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the status bar insets are given to the content padding, and the floating buttons are
    // placed on the side chosen by the current hand mode.
    Scaffold(
        modifier = modifier,
        topBar = {
            SequencesTopAppBar(
                isSendEnabled = uiState.canSend,
                onSequencesSendClick = onSequencesSendClick
            )
        },
        floatingActionButton = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The upload button sits above the camera button, with 16dp between them.
                UploadFileFloatingActionButton(onClick = onUploadFileClick)
                FloatingActionButton(onClick = onCameraClick) {
                    Icon(painter = painterResource(R.drawable.ic_camera), contentDescription = null)
                }
            }
        },
        floatingActionButtonPosition = LocalHandMode.current.toFabPosition(),
        contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = sequenceLazyPagingItems.loadState.refresh is LoadState.Loading,
            onRefresh = onRefreshSequences,
            modifier = Modifier.padding(paddingValues)
        ) {
            // A zero item count also occurs during the first load. The empty view is then shown
            // underneath the refresh indicator until items arrive.
            if (sequenceLazyPagingItems.itemCount == 0) {
                SequencesEmpty(modifier = Modifier.verticalScroll(rememberScrollState()))
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Indexing the paging items is what triggers further page loads as the list
                    // scrolls. Entries that are still null placeholders render nothing and take no
                    // space.
                    items(count = sequenceLazyPagingItems.itemCount) { index ->
                        sequenceLazyPagingItems[index]?.let { sequence ->
                            SequenceCard(
                                sequence = sequence,
                                onClick = onSequenceClick,
                                onLongClick = onSequenceLongClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The top bar offers the send action only when sending is allowed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequencesTopAppBar(
    isSendEnabled: Boolean,
    onSequencesSendClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.sequences_title)) },
        modifier = modifier,
        actions = {
            if (isSendEnabled) {
                // When sending is disabled the button is removed entirely rather than shown greyed
                // out.
                SendIconButton(onClick = onSequencesSendClick)
            }
        }
    )
}

/**
 * A plain floating button that shows an upload-file icon with no content description and forwards
 * taps to onClick.
 */
@Composable
fun UploadFileFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(painter = painterResource(R.drawable.ic_upload_file), contentDescription = null)
    }
}
