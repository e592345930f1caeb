/*
 * Declares the closed family of actions that the instance selection state machine applies to
 * InstanceSelectionUiState.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState

internal sealed interface InstanceSelectionAction : Action<InstanceSelectionUiState>
