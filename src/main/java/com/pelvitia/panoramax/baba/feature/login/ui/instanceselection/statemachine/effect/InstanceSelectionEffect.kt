/*
 * Declares the sealed family of effects the instance selection state machine runs against
 * InstanceSelectionUiState; direct implementations must stay in this module and package.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState

internal sealed interface InstanceSelectionEffect : Effect<InstanceSelectionUiState>
