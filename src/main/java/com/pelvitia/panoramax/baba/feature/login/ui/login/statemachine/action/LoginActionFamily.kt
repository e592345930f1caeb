package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState

/**
 * Sealed, so a `when` over the actions is exhaustive; each action reduces LoginUiState.
 */
internal sealed interface LoginAction : Action<LoginUiState>
