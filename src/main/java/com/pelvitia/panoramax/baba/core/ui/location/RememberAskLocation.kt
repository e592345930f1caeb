/*
 * Builds an AskLocation that lives as long as the composition and reports back through three
 * callbacks. A launcher for the system settings screen is registered first and handed to the
 * AskLocation. When that screen returns, the launcher checks the location state itself. The
 * callbacks sit in updated states, so new lambdas on recomposition change what runs without
 * rebuilding the AskLocation.
 */
package com.pelvitia.panoramax.baba.core.ui.location

import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.location.LocationManagerCompat

/** The location-services check that follows a granted permission. */
typealias AskLocation = com.pelvitia.panoramax.baba.lib.map.impl.component.location.AskLocation

/**
 * An [AskLocation] bound to this composition. On return from the system location settings, the
 * location is checked again: on, [onGpsEnabled]; still off, [onLocationFailure].
 */
@Composable
fun rememberAskLocation(
    onGpsEnabled: () -> Unit,
    onLocationFailure: () -> Unit,
    onAirplaneMode: () -> Unit,
): AskLocation {
    val context = LocalContext.current
    val currentOnGpsEnabled = rememberUpdatedState(onGpsEnabled)
    val currentOnLocationFailure = rememberUpdatedState(onLocationFailure)
    val currentOnAirplaneMode = rememberUpdatedState(onAirplaneMode)
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // The activity result code is ignored and only the actual location state decides; a
            // missing LocationManager counts as off, so onLocationFailure runs.
            val locationManager = context.getSystemService(LocationManager::class.java)
            if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
                currentOnGpsEnabled.value()
            } else {
                currentOnLocationFailure.value()
            }
        }
    // Keyed on context and launcher only, so new callback lambdas alone never create a new
    // AskLocation.
    return remember(context, settingsLauncher) {
        AskLocation(
            context = context,
            onSuccess = { currentOnGpsEnabled.value() },
            onAirplaneMode = { currentOnAirplaneMode.value() },
            onLaunchSettingsRequest = settingsLauncher,
        )
    }
}
