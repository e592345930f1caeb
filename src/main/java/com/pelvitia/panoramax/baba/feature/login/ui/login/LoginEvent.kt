/*
 * One-shot navigation and browser requests that the login view model emits.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

sealed interface LoginEvent {
    data object GoBack : LoginEvent
    data object GoNext : LoginEvent
    data object GoInstanceSelection : LoginEvent
    data class OpenBrowser(val url: String) : LoginEvent
}
