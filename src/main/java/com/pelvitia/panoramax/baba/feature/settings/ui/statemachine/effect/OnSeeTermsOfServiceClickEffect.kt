/*
 * Joins the instance base url with a fixed path and passes the result to a supplied callback,
 * emitting no actions.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The leading slash supplies the single separator once the base url's trailing slashes are
 * removed.
 */
private const val TERMS_OF_SERVICE = "/tos-validation"

/**
 * Opens the instance's terms of service page; nothing opens while no base url can be read.
 */
data class OnSeeTermsOfServiceClickEffect(
    val getInstanceBaseUrl: suspend () -> String?,
    val onSeeTermsOfServiceClick: suspend (String) -> Unit,
) : Effect<SettingsUiState> {
    /**
     * This runs on collection, so a base of 'host//' trims to 'host' and the callback gets
     * 'host/tos-validation'.
     */
    override fun execute(state: SettingsUiState): Flow<List<Action<SettingsUiState>>> = flow {
        getInstanceBaseUrl()?.let { baseUrl ->
            onSeeTermsOfServiceClick(baseUrl.trimEnd('/') + TERMS_OF_SERVICE)
        }
    }

    override fun getDescription(state: SettingsUiState) = Unit
}
