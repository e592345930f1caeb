package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.component.GpsSettingsAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.LocationPermissionAlertDialog
import com.pelvitia.panoramax.baba.core.ui.component.map.MapStyleDialog
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toMapStyle
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Composable contextuel affichant le bon dialogue selon l'état [uiState.dialogState].
 *
 * @param uiState État complet de l'écran carte.
 * @param onMapStyleChanged Callback appelé lorsqu'un nouveau style de fond est sélectionné.
 * @param onDismissDialog Callback appelé pour fermer tout dialogue en cours.
 * @param modifier [Modifier] applicable à la racine du dialogue.
 */
@Composable
fun MapDialogs(
    uiState: MapUiState,
    onMapStyleChanged: (MapStyleUiModel) -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Exactly one dialog is shown at a time, chosen by the current dialog state. All states are
    // matched, so adding a state forces a new branch here.
    when (uiState.dialogState) {
        // The closed state renders nothing.
        MapDialogState.Closed -> Unit

        MapDialogState.GpsSettings -> {
            GpsSettingsAlertDialog(onDismissRequest = onDismissDialog, modifier = modifier)
        }

        // Both alert dialogs close through the same shared dismiss callback.
        MapDialogState.PermissionCatchupLocation -> {
            LocationPermissionAlertDialog(onDismissRequest = onDismissDialog, modifier = modifier)
        }

        MapDialogState.MapStyle -> {
            // The style passed back is converted to its UI model. remember keyed on the callback
            // keeps the same lambda across recompositions until the callback itself changes.
            MapStyleDialog(
                mapStyle = uiState.mapStyle.toMapStyle(),
                mapStyles = mapStyles(),
                onChangeMapStyle = remember(onMapStyleChanged) { { onMapStyleChanged(it.toUiModel()) } },
                onDismissRequest = onDismissDialog,
            )
        }
    }
}

/**
 * Styles de carte ayant un équivalent [MapStyleUiModel] (même nom).
 */
private fun mapStyles(): PersistentList<MapStyle> =
    MapStyle.entries
        .filter { it.name in MapStyleUiModel.entries.map { uiModel -> uiModel.name } }
        .toPersistentList()

@Preview
@Composable
private fun MapDialogsPreview() {
    AppTheme {}
}
