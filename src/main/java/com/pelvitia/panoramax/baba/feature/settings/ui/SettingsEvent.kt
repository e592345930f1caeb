/*
 * Lists the one-off settings signals: navigation targets, a browser or terms url to open, terms
 * acceptance and a generic error.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

sealed interface SettingsEvent {
    data object GoLogin : SettingsEvent
    data object GoContactHelp : SettingsEvent
    data class OpenBrowser(val url: String) : SettingsEvent
    data class GoTermsOfService(val url: String) : SettingsEvent
    data object TermsOfServiceAccepted : SettingsEvent
    data object Error : SettingsEvent
}
