/*
 * Decides what to do when the app wants the device location. It reports success when the GPS
 * provider or system location is on, and reports airplane mode through its own callback. Otherwise
 * it asks the user in a dialog whether to open the system location settings, sending that request
 * through an optional launcher.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.location.LocationManagerCompat

import com.pelvitia.panoramax.baba.R

import com.google.android.gms.location.LocationServices

class AskLocation(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onAirplaneMode: () -> Unit,
    private val onLaunchSettingsRequest: ActivityResultLauncher<IntentSenderRequest>?
) {

    fun launch() {

        // If there is no LocationManager, the safe call yields null and the == true check treats
        // GPS as off.
        val locationManager = context.getSystemService(LocationManager::class.java)
        val isGpsProviderEnabled =
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        if (isGpsProviderEnabled) {
            onSuccess.invoke()
        } else if (Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) != 0
        ) {
            // Reached only when GPS is off and the airplane-mode global setting is non-zero; a
            // missing setting reads as the default 0, meaning off.
            onAirplaneMode.invoke()
        } else {

            val client = LocationServices.getSettingsClient(context)
            val locationEnabled = LocationManagerCompat.isLocationEnabled(
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            )

            // Location can be on while GPS is off, for example with network-only positioning, and
            // that still counts as success.
            if (locationEnabled) {
                onSuccess.invoke()
            } else {
                // Wraps the location settings screen in an immutable PendingIntent so it can go
                // through the IntentSenderRequest launcher; with no launcher the lambda does
                // nothing.
                val launchSettingRequest = {
                    onLaunchSettingsRequest?.launch(
                        IntentSenderRequest.Builder(
                            PendingIntent.getActivity(
                                context,
                                0,
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        ).build()
                    )
                }

                // The negative button has no listener, so it only closes the dialog and no
                // callback runs.
                AlertDialog
                    .Builder(context)
                    .setMessage(context.getString(R.string.dialog_location_title))
                    .setPositiveButton(context.getString(R.string.dialog_location_enable)) { _, _ ->
                        launchSettingRequest()
                    }
                    .setNegativeButton(context.getString(R.string.dialog_location_no), null)
                    .show()
            }
        }
    }
}
