/*
 * Wires the sequences list to its view model. It collects the UI state and the paged sequences and
 * forwards clicks as view model calls. It opens the system photo picker for uploads and turns
 * one-shot view model events into the navigation callbacks. Dialogs are drawn from the same UI
 * state.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.pelvitia.panoramax.baba.feature.sequences.ui.component.SequencesDialogs
import com.pelvitia.panoramax.baba.feature.sequences.ui.component.SequencesScreenContent
import org.koin.compose.viewmodel.koinViewModel

/**
 * The sequences list: the start destination. Navigation goes out through the three callbacks.
 */
@Composable
fun SequencesScreen(
    onNavigateToCamera: () -> Unit,
    onNavigateToDetail: (isUserOwner: Boolean, sequenceId: String) -> Unit,
    onNavigateToLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SequencesViewModel = koinViewModel(),
) {
    // Collection pauses below the STARTED lifecycle state, so a backgrounded screen does not
    // recompose.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val sequences = viewModel.sequencesPagingData.collectAsLazyPagingItems()
    // The picker allows several images; a cancelled pick returns an empty list, which is ignored.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) viewModel.onPhotoPicked(uris)
    }

    // Keyed on the view model, so events are collected once for its lifetime instead of restarting
    // on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { event ->
            when (event) {
                SequencesEvent.GoCamera -> onNavigateToCamera()
                is SequencesEvent.GoSequence -> onNavigateToDetail(event.isUserOwner, event.sequenceId)
                SequencesEvent.AuthenticationRequired -> onNavigateToLogin()
            }
        }
    }

    // The sequence click passes only an id, so the sequence is looked up among the items loaded so
    // far; an id not among them does nothing.
    SequencesScreenContent(
        uiState = uiState,
        sequenceLazyPagingItems = sequences,
        onCameraClick = viewModel::onCameraClick,
        onSequenceClick = { id, _ ->
            sequences.itemSnapshotList.items.firstOrNull { it.id == id }?.let(viewModel::onSequenceClick)
        },
        onSequenceLongClick = viewModel::onSequenceLongClick,
        onUploadFileClick = {
            photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        },
        onSequencesSendClick = viewModel::onSendSequencesClick,
        onRefreshSequences = sequences::refresh,
        modifier = modifier,
    )
    // Draws whichever dialog uiState.dialogState names; confirming and dismissing are forwarded to
    // the view model.
    SequencesDialogs(
        dialogState = uiState.dialogState,
        onConfirmSendSequencesClick = viewModel::onConfirmSendSequencesClick,
        onConfirmDeleteSequenceClick = viewModel::onConfirmDeleteSequenceClick,
        onDismissDialog = viewModel::onDismissDialog,
    )
}
