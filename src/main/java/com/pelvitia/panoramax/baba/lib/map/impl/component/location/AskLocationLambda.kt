/*
 * Can be handed directly to any API that takes an (ActivityResult) -> Unit callback.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.location

import android.app.Activity

import androidx.activity.result.ActivityResult

// Runs onPrimary when the settings request was accepted, onSecondary otherwise.
class AskLocationLambda(private val onPrimary: () -> Unit, private val onSecondary: () -> Unit) :
    (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        // Any code other than RESULT_OK, including RESULT_CANCELED, goes to onSecondary.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            onPrimary()
        } else {
            onSecondary()
        }
    }
}
