/*
 * Adapts SettingsViewModel calls and event emissions into suspend functions whose references serve
 * as effect callbacks.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

class SettingsViewModelEffectCallbacks(private val viewModel: SettingsViewModel) {

    suspend fun logout() {
        viewModel.logout()
    }

    /**
     * Its result type is whatever the view model's acceptTermsOfService returns, and that result
     * is passed back to the effect unchanged.
     */
    suspend fun acceptTermsOfService() =
        viewModel.acceptTermsOfService()

    suspend fun termsOfServiceAccepted() {
        viewModel._event.emit(SettingsEvent.TermsOfServiceAccepted)
    }

    suspend fun error() {
        viewModel._event.emit(SettingsEvent.Error)
    }

    /**
     * Null is passed through unchanged; the terms-of-service effect receives this as its URL
     * lookup.
     */
    suspend fun instanceBaseUrl(): String? {
        return viewModel.getInstanceBaseUrl()
    }
}
