/*
 * A closed set: at most one dialog is up, and a when over it must cover both cases.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

/**
 * The dialog shown over the settings screen: none, or the logout confirmation.
 */
sealed interface SettingsDialogState {
    data object Closed : SettingsDialogState
    data object Logout : SettingsDialogState
}
