/*
 * Side effect for the contact-help screen that passes the forum URI from the current state to the
 * injected open callback. It emits no actions.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.ContactHelpUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class OnForumClickEffect(
    val open: suspend (String) -> Unit,
) : Effect<ContactHelpUiState> {
    override fun execute(state: ContactHelpUiState): Flow<List<Action<ContactHelpUiState>>> =
        flow {
            // The URI is read from the state given at execution, not fixed when the effect is
            // built.
            open(state.panoramaxForumUri)
        }

    override fun getDescription(state: ContactHelpUiState) = Unit
}
