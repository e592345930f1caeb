/*
 * Polls up to 500 times, idling the main looper and sleeping 10 ms on each try, so it fails after
 * roughly five seconds.
 */
package com.pelvitia.panoramax.baba

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [value] gives something; DataStore works on its own threads. */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out")
}
