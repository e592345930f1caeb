/*
 * Turns settings screen clicks into work on SettingsViewModel. Navigation clicks emit an event at
 * once. The other clicks build an effect and send it to the view model's state machine, wiring in
 * method references from one SettingsViewModelEffectCallbacks. Every method suspends, so callers
 * must run them in a coroutine.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnAcceptTermsOfServiceClick
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnLogoutClickEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnLogoutConfirmEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnSeeTermsOfServiceClickEffect

/**
 * Holds the view model it was built with and reaches into its event flow and its state machine
 * directly.
 */
class SettingsViewModelClickHandlers(private val viewModel: SettingsViewModel) {
    /**
     * One shared helper whose method references are handed to the effects below as callbacks.
     */
    private val effectCallbacks = SettingsViewModelEffectCallbacks(viewModel)

    /**
     * Navigation requests skip the state machine and go straight out as one-shot events.
     */
    suspend fun goLogin() {
        viewModel._event.emit(SettingsEvent.GoLogin)
    }

    suspend fun dismissDialog() {
        viewModel.stateMachine.send(
            OnDismissDialogEffect
        )
    }

    suspend fun logoutClick() {
        viewModel.stateMachine.send(
            OnLogoutClickEffect
        )
    }

    suspend fun seeTermsOfServiceClick() {
        // The URL is not read here; the effect gets a lookup that may return null and a callback
        // that emits the navigation event.
        viewModel.stateMachine.send(
            OnSeeTermsOfServiceClickEffect(
                effectCallbacks::instanceBaseUrl,
                { url: String -> viewModel._event.emit(SettingsEvent.GoTermsOfService(url)) }
            )
        )
    }

    suspend fun contactHelp() {
        viewModel._event.emit(SettingsEvent.GoContactHelp)
    }

    /**
     * The effect receives the accept call and the two events it can end in: success and error.
     */
    suspend fun acceptTermsOfServiceClick() {
        viewModel.stateMachine.send(
            OnAcceptTermsOfServiceClick(
                effectCallbacks::acceptTermsOfService,
                effectCallbacks::termsOfServiceAccepted,
                effectCallbacks::error
            )
        )
    }

    /**
     * Unlike logoutClick, whose effect carries no work, this effect carries the logout call
     * itself.
     */
    suspend fun logoutConfirm() {
        viewModel.stateMachine.send(
            OnLogoutConfirmEffect(
                effectCallbacks::logout
            )
        )
    }
}
