/*
 * Sealed root for settings-state effects, whose direct subtypes must share this package and
 * module.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

sealed interface SettingsEffect : Effect<SettingsUiState>
