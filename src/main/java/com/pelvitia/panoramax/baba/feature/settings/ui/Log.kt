package com.pelvitia.panoramax.baba.feature.settings.ui

import co.touchlab.kermit.Severity

/**
 * One line of the app's log as the logs screen shows it.
 */
data class Log(val severity: Severity, val tag: String, val message: String) {
    /** The line as copied to the clipboard. */
    val text: String get() = "${severity.name.first()}/$tag: $message"
}
