/*
 * Adds location-specific checks on top of a multi-permission state. It exposes whether coarse
 * location is granted. When asked, it either moves on to the device location check or requests the
 * missing permissions.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location.permission

import android.Manifest

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.pelvitia.panoramax.baba.core.ui.permission.RequiredLocationPermission
import com.pelvitia.panoramax.baba.lib.map.impl.component.location.AskLocation

@OptIn(ExperimentalPermissionsApi::class)
internal class LocationPermissionStateImpl(
    private val multiplePermissionsState: MultiplePermissionsState,
    private val askLocation: AskLocation,
    private val minimumPermissionLevel: RequiredLocationPermission
) {

    /**
     * derivedStateOf recomputes only when the permission statuses it reads change, so Compose
     * readers update on a grant or a revoke.
     */
    private val isFineLocationGranted by derivedStateOf {
        multiplePermissionsState.hasGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    val coarseLocationGranted by derivedStateOf {
        multiplePermissionsState.hasGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun launchPermissionCheck() {
        val permissionStateMap = multiplePermissionsState.permissions.associate {
            it.permission to it.status.isGranted
        }

        // isFulfilledBy receives every tracked permission mapped to its granted flag. If the
        // required level is met, the flow moves on to AskLocation; otherwise all tracked
        // permissions are requested again.
        if (minimumPermissionLevel.isFulfilledBy(permissionStateMap)) {
            askLocation.launch()
        } else {
            multiplePermissionsState.launchMultiplePermissionRequest()
        }
    }

    companion object {
        /**
         * Returns false when the permission is not tracked by this state at all, not only when it
         * is denied.
         */
        private fun MultiplePermissionsState.hasGranted(
            requiredPermission: String
        ) = permissions.firstOrNull {
            it.permission == requiredPermission
        }?.status?.isGranted ?: false
    }
}
