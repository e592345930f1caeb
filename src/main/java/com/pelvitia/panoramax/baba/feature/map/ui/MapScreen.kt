/*
 * Shows the map screen: it collects MapViewModel's UI state, routes location-permission results
 * into the view model, and passes user actions from the map content and dialogs back to it.
 * One-time events from the view model lead either to navigation or to a new permission check. A
 * permission check also runs each time the screen starts. The user location is shown only when the
 * GPS flag in the state and the coarse permission are both true.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.permission.RequiredLocationPermission
import com.pelvitia.panoramax.baba.core.ui.permission.rememberLocationPermission
import com.pelvitia.panoramax.baba.feature.map.ui.component.MapDialogs
import com.pelvitia.panoramax.baba.feature.map.ui.component.MapScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun MapScreen(
  onNavigateToCamera: () -> Unit,
  onNavigateToDetail: (isUserOwner: Boolean, sequenceId: String) -> Unit,
  modifier: Modifier = Modifier,
  mapViewModel: MapViewModel = koinViewModel(),
) {
  // Collection stops while the lifecycle is below STARTED, so state updates are not processed in
  // the background.
  val uiState by mapViewModel.uiState.collectAsStateWithLifecycle()

  // COARSE is the lowest level the screen accepts. GPS success sets gpsEnabled to true, and a
  // location failure sets it to false.
  val locationPermission =
    rememberLocationPermission(
      minimumPermissionLevel = RequiredLocationPermission.COARSE,
      onPermissionFailure = mapViewModel::onLocationPermissionFailure,
      onGpsEnabled = { mapViewModel.onGpsEnabled(true) },
      onLocationFailure = { mapViewModel.onGpsEnabled(false) },
      onAirplaneMode = mapViewModel::onGpsNotEnableAirplaneMode,
    )

  // Keyed on the view model, so collection restarts only if the instance changes. collectLatest
  // cancels an unfinished handler when a newer event arrives.
  LaunchedEffect(key1 = mapViewModel) {
    mapViewModel.event.collectLatest { event ->
      when (event) {
        MapEvent.GoCamera -> onNavigateToCamera()
        MapEvent.AskForPermission -> locationPermission.launchPermissionCheck()
        is MapEvent.GoSequence -> onNavigateToDetail(event.isUserOwner, event.sequenceId)
        MapEvent.UnableToGetPhoto -> Unit
      }
    }
  }

  // Runs on every ON_START, so returning to the screen checks the permission again. The stop
  // callback is empty because nothing needs undoing.
  LifecycleStartEffect(Unit) {
    locationPermission.launchPermissionCheck()
    onStopOrDispose {}
  }

  // With GPS on but the permission denied, this is false and no location is shown.
  val displayUserLocation by remember {
    derivedStateOf { uiState.gpsEnabled && locationPermission.coarseLocationGranted }
  }

  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    MapScreenContent(
      snackbarHostState = remember { SnackbarHostState() },
      uiState = uiState,
      isLocationEnabled = displayUserLocation,
      onCameraClick = mapViewModel::onCameraClick,
      onCameraTrackingChanged = mapViewModel::onCameraTrackingChanged,
      onRecenterClick = mapViewModel::onRecenterClick,
      onGpsStatusChanged = mapViewModel::onGpsEnabled,
      onMapStyleClick = mapViewModel::onMapStyleChangedClick,
      onMarkerPhotoClick = mapViewModel::onMarkerPhotoClick,
      onMapDataClick = mapViewModel::onMapDataClick,
      onOpenSequence = mapViewModel::onOpenSequence,
      onCloseSequenceDetailClick = mapViewModel::onClosePhotoDetailClick,
    )
    // Placed after the content in the Box, so the dialogs draw above the map.
    MapDialogs(
      uiState = uiState,
      onMapStyleChanged = mapViewModel::onMapStyleChangedConfirm,
      onLayersPanoramaxVisibleChanged = mapViewModel::onLayersPanoramaxVisibleChanged,
      onDismissDialog = mapViewModel::onDismissDialog,
    )
  }
}
