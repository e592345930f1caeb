/*
 * Shows at most one dialog for the sequence detail screen, chosen by the single dialogState value
 * in the UI state, and routes each dialog's confirm and dismiss actions to callbacks from the
 * caller. Dialog states that carry a photo id, location or direction are captured in lambdas, so
 * the caller gets those values only when the user confirms. Map style values are converted between
 * the UI model and the map library type in both directions, and the direction dialog receives a
 * null map point when the state has no location.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelvitia.panoramax.baba.core.ui.component.DirectionDialog
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDialogState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapPoint
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Stateless: every dialog reads uiState and reports back through the callbacks, so closing a
 * dialog depends on the caller changing dialogState, typically from onDismissDialog.
 */
@Composable
internal fun SequenceDetailDialogs(
    uiState: SequenceDetailUiState,
    onConfirmDeletePhotosClick: () -> Unit,
    onConfirmDeleteSequenceClick: () -> Unit,
    onConfirmSendSequenceClick: () -> Unit,
    onConfirmUpdatePhotoLocationClick: (photoId: String, latLng: LatLng) -> Unit,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDirectionChanged: (photoId: String, direction: Float?) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Binding the state to a val lets the branches for UpdateLocation and Direction smart-cast it
    // and read photoId, latLng and direction.
    when (val state = uiState.dialogState) {
        // Closed draws nothing, so this composable adds no UI while no dialog is open.
        SequenceDetailDialogState.Closed -> Unit
        SequenceDetailDialogState.DeletePhotos ->
            DeletePhotosAlertDialog(
                onConfirmDeletePhotosClick = onConfirmDeletePhotosClick,
                onDismissDialog = onDismissDialog,
                modifier = modifier,
            )

        SequenceDetailDialogState.DeleteSequence ->
            DeleteSequenceAlertDialog(
                onConfirmDeleteSequenceClick = onConfirmDeleteSequenceClick,
                onDismissDialog = onDismissDialog,
                modifier = modifier,
            )

        // Only a dismiss action is wired here, since this dialog offers nothing to confirm.
        SequenceDetailDialogState.CanNotSend -> CanNotSendSequenceAlertDialog(
            onDismissDialog = onDismissDialog,
            modifier = modifier,
        )

        SequenceDetailDialogState.ConfirmSendSequences ->
            SendSequenceAlertDialog(
                onConfirmSendSequenceClick = onConfirmSendSequenceClick,
                onDismissDialog = onDismissDialog,
                modifier = modifier,
            )

        is SequenceDetailDialogState.UpdateLocation ->
            UpdatePhotoLocationAlertDialog(
                onConfirmUpdatePhotoLocationClick = {
                    onConfirmUpdatePhotoLocationClick(
                        state.photoId,
                        state.latLng,
                    )
                },
                onDismissDialog = onDismissDialog,
                modifier = modifier,
            )

        // The current style is passed to the dialog as a library style, and each clicked library
        // style is mapped back to the UI model before onMapStyleChanged sees it.
        SequenceDetailDialogState.MapStyle ->
            MapStyleDialog(
                selected = uiState.mapStyle.toMapStyle(),
                mapStyles = mapStyles(),
                onMapStyleClick = { onMapStyleChanged(it.toUiModel()) },
                onDismissDialog = onDismissDialog,
            )

        is SequenceDetailDialogState.Direction ->
            DirectionDialog(
                onConfirmDirectionClick = { direction ->
                    onDirectionChanged(
                        state.photoId,
                        direction,
                    )
                },
                onDismissDialog = onDismissDialog,
                mapStyle = uiState.mapStyle.toMapStyle(),
                direction = state.direction,
                latLng = state.latLng?.toMapPoint(),
            )
    }
}

// Map styles that also exist as UI models, matched by enum name
private fun mapStyles(): PersistentList<MapStyle> {
    // Names are compared as strings, so a library style is offered only if a UI model entry has
    // exactly the same name; the result keeps the order of MapStyle.entries.
    val keys = MapStyleUiModel.entries.map { it.name }
    return MapStyle.entries
        .filter { keys.contains(it.name) }
        .toPersistentList()
}

@Composable
private fun SequenceDetailDialogsPreview() = AppTheme {
}
