/*
 * Implements the location permission state on top of an Accompanist multiple-permissions state.
 * The fine and coarse flags are derived from the wrapped per-permission statuses, while the
 * all-granted and rationale flags are read straight through. Launching the check first builds a
 * permission-to-granted map. If that map already meets the minimum level, the ask-location step
 * runs at once; otherwise the system request is shown, and the result callback set up in
 * rememberLocationPermission decides what follows.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.pelvitia.panoramax.baba.core.ui.location.AskLocation

@OptIn(ExperimentalPermissionsApi::class)
internal class LocationPermissionStateImpl(
    private val multiplePermissionsState: MultiplePermissionsState,
    private val askLocation: AskLocation,
    private val minimumPermissionLevel: RequiredLocationPermission,
) : LocationPermissionState {

    /**
     * Through derivedStateOf, readers recompose only when this flag itself changes.
     */
    override val fineLocationGranted by derivedStateOf {
        multiplePermissionsState.hasGranted(ACCESS_FINE_LOCATION)
    }

    override val coarseLocationGranted by derivedStateOf {
        multiplePermissionsState.hasGranted(ACCESS_COARSE_LOCATION)
    }

    override val allPermissionsGranted get() = multiplePermissionsState.allPermissionsGranted

    override val shouldShowRationale get() = multiplePermissionsState.shouldShowRationale

    override fun launchPermissionCheck() {
        // For example, coarse granted and fine denied gives {coarse=true, fine=false}, which meets
        // COARSE but not FINE.
        val status = multiplePermissionsState.permissions.associate { it.permission to it.status.isGranted }
        if (minimumPermissionLevel.isFulfilledBy(status)) {
            askLocation.launch()
        } else {
            multiplePermissionsState.launchMultiplePermissionRequest()
        }
    }

    /**
     * Does exactly what its name suggests: does this state have the corresponding permission granted.
     */
    private fun MultiplePermissionsState.hasGranted(permission: String): Boolean =
        permissions.firstOrNull { it.permission == permission }?.status?.isGranted ?: false
}
