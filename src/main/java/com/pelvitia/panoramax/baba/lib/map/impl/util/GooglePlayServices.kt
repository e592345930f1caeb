/*
 * Static checks report whether Google Play Services is usable in general and for location,
 * answering false rather than failing when its classes are absent.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

abstract class GooglePlayServices {
    companion object {
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            // Any status other than SUCCESS yields false.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        // Requires the Play Services base and location classes on the classpath before querying availability.
        fun isGooglePlayServicesLocationAvailable(context: Context): Boolean {
            // Class.forName throws when a class is missing, and runCatching turns that into false;
            // the && chain only queries availability once both classes have loaded.
            return runCatching {
                Class.forName("com.google.android.gms.common.GoogleApiAvailability")
            }.isSuccess && runCatching {
                Class.forName("com.google.android.gms.location.LocationServices")
            }.isSuccess && isGooglePlayServicesAvailable(context)
        }
    }
}
