/*
 * Chooses which camera dialog to show from the UI state's current dialog state and connects the
 * screen's callbacks to it. Each branch turns UI models into map-library types through the
 * mappers. Results are turned back into UI models on the way out: a picked direction becomes a
 * copy of the location, and a picked style becomes a MapStyleUiModel. The closed state draws
 * nothing.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.component.DirectionDialog
import com.pelvitia.panoramax.baba.core.ui.component.GpsSettingsAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.LocationPermissionAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toMapPoint
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun CameraDialogs(
    uiState: CameraUiState,
    onNewSequenceConfirm: () -> Unit,
    onRecordSequenceConfirm: () -> Unit,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDirectionSelected: (ManualPhotoLocationUiModel) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Binding the state to a local val lets the Direction branch smart-cast it and read its
    // location.
    when (val dialogState = uiState.dialogState) {
        is CameraDialogState.Direction -> {
            val mapStyle = uiState.mapStyle.toMapStyle()
            val location = dialogState.location.toMapPoint()
            // The callback copies the location the dialog opened with and changes only its
            // direction, so every other field is kept as it was when the dialog was shown.
            DirectionDialog(
                onDirectionChanged = { onDirectionSelected(dialogState.location.copy(direction = it)) },
                onClose = onDismissDialog,
                mapStyle = mapStyle,
                location = location,
            )
        }
        CameraDialogState.GpsSettings -> {
            // The modifier is passed by position here, as the second argument after the dismiss
            // callback.
            GpsSettingsAlertDialog(onDismissDialog, modifier)
        }
        CameraDialogState.MapStyle -> {
            // The current UI style becomes the dialog's preselected library style, and the list of
            // choices comes from mapStyles.
            val mapStyle = uiState.mapStyle.toMapStyle()
            val mapStyles = mapStyles()
            MapStyleDialog(
                mapStyle = mapStyle,
                mapStyles = mapStyles,
                onMapStyleChanged = {
                    onMapStyleChanged(it.toUiModel())
                },
                onClose = onDismissDialog,
            )
        }
        CameraDialogState.PermissionCatchupLocation -> {
            LocationPermissionAlertDialog(onDismissDialog, modifier)
        }
        CameraDialogState.TutorialSequence -> {
            TutorialSequenceDialog(
                onConfirm = onNewSequenceConfirm,
                onClose = onDismissDialog,
                modifier = modifier,
            )
        }
        CameraDialogState.TutorialLowBrightness -> {
            // This dialog gets only a confirm callback, wired to recording, and no onClose, so
            // onDismissDialog is not passed to it.
            TutorialLowBrightnessDialog(
                onConfirm = onRecordSequenceConfirm,
                modifier = modifier,
            )
        }
        CameraDialogState.MissingLocation -> {
            MissingLocationDialog(onClose = onDismissDialog, modifier = modifier)
        }
        CameraDialogState.Closed -> {
            // No dialog
        }
    }
}

/**
 * Returns the map styles that have a matching [MapStyleUiModel] entry.
 */
private fun mapStyles(): PersistentList<MapStyle> {
    // Entries are matched by their enum name and keep the order of MapStyle.entries. A MapStyle
    // with no MapStyleUiModel of the same name is left out, so the dialog never offers it.
    return MapStyle.entries
        .filter { mapStyle ->
            MapStyleUiModel.entries.map { it.name }.contains(mapStyle.name)
        }
        .toPersistentList()
}

@PreviewLightDark
@Composable
private fun CameraDialogsPreview() {
    AppTheme {
    }
}
