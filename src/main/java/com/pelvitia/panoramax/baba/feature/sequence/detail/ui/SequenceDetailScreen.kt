/*
 * Shows the detail screen for one sequence and wires its user actions to SequenceDetailViewModel.
 * The view model's state flow picks which of the loading, error or loaded layouts is drawn. Its
 * one-off event flow is turned into navigation through the goLogin and goBack callbacks. Photos
 * come from a separate paging flow and are collected on every pass, whatever the state, so the
 * loaded layout gets the same paged list each time it appears. The system photo picker and the
 * notification permission request sit in front of the upload and send actions.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.paging.compose.collectAsLazyPagingItems
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.SequenceDetailScreenError
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.SequenceDetailScreenLoaded
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.SequenceDetailScreenLoading
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.permission.rememberNotificationPermission
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun SequenceDetailScreen(
    goLogin: () -> Unit,
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    sequenceDetailViewModel: SequenceDetailViewModel = koinViewModel(),
) {
    // Collected with lifecycle awareness, so state updates stop reaching the screen while it is
    // below the started state.
    val uiState by sequenceDetailViewModel.uiState.collectAsStateWithLifecycle()
    // The send button triggers this permission request instead of calling the view model directly;
    // the lambda given here is the view model's send action. The confirm button in the send dialog
    // still calls onSendSequenceClick directly.
    val notificationPermissionBeforeSendSequence =
        rememberNotificationPermission { sequenceDetailViewModel.onSendSequenceClick() }

    // Keyed on the view model, so event collection keeps running across recompositions and
    // restarts only if a different view model instance is supplied.
    LaunchedEffect(sequenceDetailViewModel) {
        // With collectLatest, a newer event cancels the handling of an older one. Both branches
        // below only call a navigation callback, so nothing is left half done.
        sequenceDetailViewModel.event.collectLatest { event ->
            when (event) {
                SequenceDetailEvent.AuthenticationRequired -> goLogin()
                SequenceDetailEvent.GoBack -> goBack()
            }
        }
    }

    // Collected before the state switch, so the paged items survive moves between loading, error
    // and loaded.
    val photos = sequenceDetailViewModel.photosPagingData.collectAsLazyPagingItems()
    // An empty list means the picker returned no images, for example when it was dismissed, so the
    // view model is not called. The upload button limits the picker to images only.
    val pickPhotos = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) sequenceDetailViewModel.onPhotoPicked(uris)
    }
    // The state is copied into a local value so it can be smart cast in each branch; a delegated
    // property cannot be smart cast. In onDirectionClick, the photo index comes from the
    // full-screen overlay only when that overlay is Photos. Otherwise the index falls back to -1,
    // getOrNull returns null and no call is made. A direction that is not a Float is replaced by
    // the photo's stored direction.
    when (val state = uiState) {
        is SequenceDetailUiState.Loading -> SequenceDetailScreenLoading(sequenceDetailViewModel::onBackClick, modifier)
        is SequenceDetailUiState.Error -> SequenceDetailScreenError(state, sequenceDetailViewModel::onBackClick, modifier)
        is SequenceDetailUiState.Loaded -> SequenceDetailScreenLoaded(
            uiState = state,
            photoLazyPagingItems = photos,
            onPhotoClick = { index, photo -> sequenceDetailViewModel.onPhotoClick(photo.id, index) },
            onPhotoLongClick = { photo -> sequenceDetailViewModel.onPhotoLongClick(photo.id) },
            onUploadFileClick = { pickPhotos.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            onDeletePhotosClick = sequenceDetailViewModel::onDeletePhotosClick,
            onSequenceDeleteClick = sequenceDetailViewModel::onDeleteSequenceClick,
            onBackClick = sequenceDetailViewModel::onBackClick,
            onSequenceSendClick = notificationPermissionBeforeSendSequence::launchPermissionRequest,
            onResetPhotosSelectedClick = sequenceDetailViewModel::onResetPhotosSelected,
            onConfirmDeletePhotosClick = sequenceDetailViewModel::onConfirmDeletePhotosClick,
            onConfirmDeleteSequenceClick = sequenceDetailViewModel::onConfirmDeleteSequenceClick,
            onConfirmSendSequenceClick = sequenceDetailViewModel::onSendSequenceClick,
            onConfirmUpdatePhotoLocationClick = { id, latLng -> sequenceDetailViewModel.onUpdatePhotoLocation(id as String, latLng as LatLng) },
            onMapStyleChanged = sequenceDetailViewModel::onMapStyleChangedConfirm,
            onDirectionChanged = { id, direction -> sequenceDetailViewModel.onUpdatePhotoDirection(id as String, direction) },
            onDismissDialog = sequenceDetailViewModel::onDismissDialog,
            onCloseFullScreenOverlay = sequenceDetailViewModel::onCloseFullScreenOverlay,
            onDirectionClick = { lat, lon, direction ->
                val photo = photos.itemSnapshotList.getOrNull((state.fullScreenOverlayState as? FullScreenOverlayState.Photos)?.index ?: -1)
                photo?.let { sequenceDetailViewModel.onDirectionClick(it.id, direction as? Float ?: it.direction, LatLng(lat as Double, lon as Double)) }
            },
            onLocationSelected = { photo, point ->
                point as MapPoint
                sequenceDetailViewModel.onLocationSelected((photo as PhotoDetailUiModel).id, LatLng(point.latitude, point.longitude))
            },
            onPhotoDeleteClick = { photo -> sequenceDetailViewModel.onPhotoDelete((photo as PhotoDetailUiModel).id) },
            onPhotoMissingLocationClick = sequenceDetailViewModel::onPhotoMissingLocation,
            onMapStyleChangedClick = sequenceDetailViewModel::onMapStyleChange,
            onEditNameClick = sequenceDetailViewModel::onEditName,
            onEditNameConfirmed = sequenceDetailViewModel::onEditNameConfirmed,
            modifier = modifier,
        )
    }
}
