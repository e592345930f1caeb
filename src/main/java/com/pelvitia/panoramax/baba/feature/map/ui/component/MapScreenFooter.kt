package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.component.CameraFloatingActionButton
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

/**
 * Pied de page de l'écran carte affichant le bouton caméra et le bouton de recentrage GPS.
 *
 * @param uiState État complet de l'écran carte.
 * @param displayUserLocation `true` si la position de l'utilisateur est affichée.
 * @param onCameraClick Callback appelé au clic sur le bouton caméra.
 * @param onRecenterClick Callback appelé au clic sur le bouton de recentrage GPS.
 * @param modifier [Modifier] applicable à la racine du composable.
 */
@Composable
fun MapScreenFooter(
    uiState: MapUiState,
    displayUserLocation: Boolean,
    onCameraClick: () -> Unit,
    onRecenterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are spaced 16 dp apart and aligned to the end edge.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // Shows the tracking icon only when the user's position is displayed and tracking is on.
        // Being first in the column, it sits above the camera button.
        RecenterButton(
            isTracking = displayUserLocation && uiState.isLocationTracking,
            onRecenterClick = onRecenterClick,
            modifier = Modifier,
        )
        // The camera button has no visibility condition, so it is always shown, last and lowest in
        // the column.
        CameraFloatingActionButton(onClick = onCameraClick, modifier = Modifier)
    }
}

@PreviewLightDark
@Composable
private fun MapScreenFooterPreview() {
    AppTheme {}
}
