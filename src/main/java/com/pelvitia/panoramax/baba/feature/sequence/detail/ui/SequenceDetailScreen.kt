package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.permission.rememberNotificationPermission
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.FullScreenImageOverlay
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.SequenceDetailDialogs
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.SequenceDetailScreenContent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SequenceDetailScreen(
    goLogin: () -> Unit,
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    sequenceDetailViewModel: SequenceDetailViewModel = koinViewModel(),
) {
    val uiState by sequenceDetailViewModel.uiState.collectAsStateWithLifecycle()
    // Send is routed through the notification permission request, and onSendSequenceClick is the
    // callback handed to it, so the content never calls the view model directly to send.
    val notificationPermissionBeforeSendSequence =
        rememberNotificationPermission { sequenceDetailViewModel.onSendSequenceClick() }

    // Keyed on the view model, so collection restarts only when the instance changes.
    // collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(sequenceDetailViewModel) {
        sequenceDetailViewModel.event.collectLatest { event ->
            when (event) {
                SequenceDetailEvent.AuthenticationRequired -> goLogin()
                SequenceDetailEvent.GoBack -> goBack()
            }
        }
    }

    // Children draw in order, so the dialogs and then the full-screen overlay are stacked above
    // the content.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        SequenceDetailScreenContent(
            uiState = uiState,
            onPhotoClick = sequenceDetailViewModel::onPhotoClick,
            onDeletePhotosClick = sequenceDetailViewModel::onDeletePhotosClick,
            onPhotoLongClick = sequenceDetailViewModel::onPhotoLongClick,
            onSequenceDeleteClick = sequenceDetailViewModel::onSequenceDeleteClick,
            onGoBack = sequenceDetailViewModel::onBackClick,
            onSendSequence = notificationPermissionBeforeSendSequence::launchPermissionRequest,
            onResetPhotosSelected = sequenceDetailViewModel::onResetPhotosSelected
        )

        SequenceDetailDialogs(
            uiState = uiState,
            onDeletePhotos = sequenceDetailViewModel::onConfirmDeletePhotos,
            onConfirmDeleteSequence = sequenceDetailViewModel::onConfirmDeleteSequence,
            onConfirmSendSequence = sequenceDetailViewModel::onConfirmSendSequence,
            updatePhotoLocation = sequenceDetailViewModel::updatePhotoLocation,
            onMapStyleChangedConfirm = sequenceDetailViewModel::onMapStyleChangedConfirm,
            onDirectionChanged = sequenceDetailViewModel::onDirectionChanged,
            onDismissDialog = sequenceDetailViewModel::onDismissDialog
        )

        // The cast gives null for any state other than Photos, so the fallbacks below give an
        // empty list and page 0.
        val photosOverlay = remember(uiState.fullScreenOverlayState) {
            uiState.fullScreenOverlayState as? FullScreenOverlayState.Photos
        }
        FullScreenImageOverlay(
            visible = uiState.fullScreenOverlayState is FullScreenOverlayState.Photos,
            canUpdatePosition = uiState.sequence?.canSend == true,
            mapStyle = uiState.mapStyle,
            photos = photosOverlay?.photos ?: persistentListOf(),
            initialPage = photosOverlay?.index ?: 0,
            onClose = sequenceDetailViewModel::onCloseFullScreenOverlay,
            onDirectionClick = sequenceDetailViewModel::onDirectionClick,
            onLocationUpdated = sequenceDetailViewModel::onLocationSelected,
            onMapStyleChanged = sequenceDetailViewModel::onMapStyleChangedClick,
            modifier = Modifier.fillMaxSize()
        )
    }

    // Back clears the multi-selection only while selection mode is on. Otherwise this handler is
    // disabled and back is handled elsewhere.
    BackHandler(enabled = uiState.selectionMultipleEnable) { sequenceDetailViewModel.onResetPhotosSelected() }
}
