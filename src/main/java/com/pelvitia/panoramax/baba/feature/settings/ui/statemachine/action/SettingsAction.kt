/*
 * Sealed root for settings actions, which settings effects emit as lists.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState

sealed interface SettingsAction : Action<SettingsUiState>
