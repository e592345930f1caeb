/*
 * Sealed, state-typed root for contact-help actions, whose direct subtypes must stay in this
 * package and module.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.ContactHelpUiState

sealed interface ContactHelpAction : Action<ContactHelpUiState>
