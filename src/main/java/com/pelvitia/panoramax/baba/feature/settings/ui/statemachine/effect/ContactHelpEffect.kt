/*
 * Sealed root for effects on ContactHelpUiState, whose direct subtypes must share this package and
 * module.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.ContactHelpUiState

sealed interface ContactHelpEffect : Effect<ContactHelpUiState>
