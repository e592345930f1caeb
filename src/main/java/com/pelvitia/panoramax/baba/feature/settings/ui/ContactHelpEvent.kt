/*
 * Sealed, so a when over OpenBrowser, GoLog and GoBack can be exhaustive.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

sealed interface ContactHelpEvent {
    data class OpenBrowser(val url: String) : ContactHelpEvent
    data object GoLog : ContactHelpEvent
    data object GoBack : ContactHelpEvent
}
