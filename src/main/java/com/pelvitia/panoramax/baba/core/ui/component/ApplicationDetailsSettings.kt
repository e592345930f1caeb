/*
 * Sends the user to this app's page in the system settings, then runs the callback.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system app-details screen of this app, where the user can grant its permissions, then
 * calls [onStarted].
 */
fun Context.startActionApplicationDetailsSettings(onStarted: () -> Unit) {
    // NEW_TASK lets any Context start this, not only an Activity.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
    onStarted()
}
