/*
 * Stacks two MapDialogs renderings in a column with 16 dp between them. Each rendering gets its
 * own fresh starting MapUiState whose dialogState is set with copy, first GpsSettings and then
 * PermissionCatchupLocation. Every callback passed to them does nothing, so dismissing or choosing
 * in either dialog changes neither state.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel

internal val MapDialogsLambda1: @Composable (() -> Unit) = {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The copy call keeps the other start() values and only replaces dialogState.
        val gpsState = MapUiState.start().copy(dialogState = MapDialogState.GpsSettings)
        val onStyleSelected: (MapStyleUiModel) -> Unit = { _ ->
            // no-op
        }
        val onDismiss: () -> Unit = { }
        // onLayersPanoramaxVisibleChanged gets an inline empty lambda, while the other callbacks
        // are the named no-op values above.
        MapDialogs(
            uiState = gpsState,
            onMapStyleChanged = onStyleSelected,
            onLayersPanoramaxVisibleChanged = {},
            onDismissDialog = onDismiss,
        )
        // This is built from its own start() call, not derived from gpsState.
        val catchupState = MapUiState.start().copy(dialogState = MapDialogState.PermissionCatchupLocation)
        val onStyleSelected2: (MapStyleUiModel) -> Unit = { _ ->
            // no-op
        }
        val onDismiss2: () -> Unit = { }
        MapDialogs(
            uiState = catchupState,
            onMapStyleChanged = onStyleSelected2,
            onLayersPanoramaxVisibleChanged = {},
            onDismissDialog = onDismiss2,
        )
    }
}
