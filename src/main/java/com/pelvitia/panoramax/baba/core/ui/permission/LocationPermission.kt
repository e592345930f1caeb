/*
 * Builds a remembered location permission state for Compose. It requests coarse and fine location
 * together, and the result callback checks the granted map against the minimum level: if it is
 * met, the ask-location step is launched, otherwise onPermissionFailure runs.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.pelvitia.panoramax.baba.core.ui.location.rememberAskLocation

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationPermission(
    minimumPermissionLevel: RequiredLocationPermission,
    onPermissionFailure: () -> Unit,
    onGpsEnabled: () -> Unit,
    onLocationFailure: () -> Unit,
    onAirplaneMode: () -> Unit,
): LocationPermissionState {
    val askLocation = rememberAskLocation(onGpsEnabled, onLocationFailure, onAirplaneMode)

    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = permissions,
        onPermissionsResult = remember(minimumPermissionLevel, askLocation, onPermissionFailure) {
            { result ->
                if (minimumPermissionLevel.isFulfilledBy(result)) {
                    askLocation.launch()
                } else {
                    onPermissionFailure()
                }
            }
        })

    // Has no keys, so the returned object keeps the level and askLocation from the first
    // composition.
    return remember {
        LocationPermissionStateImpl(
            multiplePermissionsState = multiplePermissionsState,
            askLocation = askLocation,
            minimumPermissionLevel = minimumPermissionLevel
        )
    }
}
