/*
 * Lays out the map screen: a scaffold whose floating footer appears only when no photo is
 * selected, and inside it a full-size box stacking the map, the style and data buttons and, when a
 * photo is selected, the photo panel. The selected photo drives all three: it hides the footer,
 * sets the padding handed to the map, and shows the panel. All user actions go down as callbacks.
 * The only state held here is the remembered padding.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.component.IconMapStyleButton
import com.pelvitia.panoramax.baba.core.ui.extension.navigationBarsPaddingEnd
import com.pelvitia.panoramax.baba.core.ui.model.toFabPosition
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

/** Top padding of the map in portrait while a photo is selected. */
val MAP_PADDING_TOP_WITH_360 = 350.dp

/** Start padding of the map in landscape while a photo is selected. */
val MAP_PADDING_START_WITH_360 = 400.dp

@Composable
fun MapScreenContent(
    snackbarHostState: SnackbarHostState,
    uiState: MapUiState,
    isLocationEnabled: Boolean,
    onCameraClick: () -> Unit,
    onCameraTrackingChanged: (Boolean) -> Unit,
    onGpsStatusChanged: (Boolean) -> Unit,
    onRecenterClick: () -> Unit,
    onMarkerPhotoClick: (Boolean, String, String) -> Unit,
    onOpenSequence: (String, String) -> Unit,
    onCloseSequenceDetailClick: () -> Unit,
    onMapStyleClick: () -> Unit,
    onMapDataClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
        // The side of the floating button follows the current hand mode.
        val fabPosition = LocalHandMode.current.toFabPosition()
        // Only status-bar insets reach the content. Room for a navigation bar at the end edge is
        // added to the footer and to the button column one by one.
        Scaffold(
                modifier = modifier,
                contentWindowInsets = WindowInsets.statusBars,
                snackbarHost = { SnackbarHost(snackbarHostState) },
                floatingActionButton = {
                    if (uiState.photoSelected == null) {
                        // The footer fills the floating button slot; selecting a photo removes it
                        // until the selection clears.
                        MapScreenFooter(
                            uiState,
                            isLocationEnabled,
                            onCameraClick,
                            onRecenterClick,
                            modifier = Modifier.navigationBarsPaddingEnd()
                        )
                    }
                },
                floatingActionButtonPosition = fabPosition,
            ) {
                // Read from the configuration, so a rotation recomposes with the new value and
                // recomputes the padding below.
                val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                val photoSelected = uiState.photoSelected
                // Leaves room on the map for the selected photo viewer
                val mapPadding by remember(photoSelected?.id, isLandscape) {
                    // Recomputed when the selected id or the orientation changes, but the result
                    // depends only on whether a photo is selected. Example: portrait with a photo
                    // gives top 350.dp; landscape with a photo gives start 400.dp and top 56.dp;
                    // no photo gives zero on all sides.
                    mutableStateOf(
                        if (photoSelected != null) {
                            if (isLandscape) {
                                // In landscape the viewer takes the start side, so the map is
                                // pushed right by 400.dp instead of down.
                                PaddingValues(start = MAP_PADDING_START_WITH_360, top = 56.dp)
                            } else {
                                // In portrait the viewer sits above the map, so the map starts
                                // 350.dp lower.
                                PaddingValues(top = MAP_PADDING_TOP_WITH_360)
                            }
                        } else {
                            // With no photo, the map gets no extra padding.
                            PaddingValues()
                        }
                    )
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    // The map is the first child of the Box, so the buttons and the photo viewer
                    // draw on top of it.
                    MapContent(
                        uiState,
                        mapPadding,
                        isLocationEnabled,
                        onCameraTrackingChanged,
                        onGpsStatusChanged,
                        onMarkerPhotoClick
                    )
                    // These buttons stay clear of the status bar and of a navigation bar at the
                    // end edge.
                    Column(
                        modifier =
                            Modifier.align(Alignment.TopEnd)
                                .statusBarsPadding()
                                .navigationBarsPaddingEnd()
                                .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Both buttons only forward the click to the caller's callback.
                        IconMapStyleButton(onMapStyleClick)
                        IconMapDataButton(onMapDataClick)
                    }
                    // The viewer is the last child, so it draws above the map and the style and
                    // data buttons.
                    if (photoSelected != null) {
                        // The panel also receives the user id. Closing goes through
                        // onCloseSequenceDetailClick, and the panel disappears only once the
                        // state's selected photo becomes null.
                        PhotoSelected(
                            photoSelected,
                            uiState.userId,
                            onMarkerPhotoClick,
                            onOpenSequence,
                            onCloseSequenceDetailClick
                        )
                    }
                }
            }
}
