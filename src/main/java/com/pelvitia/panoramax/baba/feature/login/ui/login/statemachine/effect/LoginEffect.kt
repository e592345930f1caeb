/*
 * Sealed base type for the login state machine's effects, all typed against LoginUiState.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState

internal sealed interface LoginEffect : Effect<LoginUiState>
