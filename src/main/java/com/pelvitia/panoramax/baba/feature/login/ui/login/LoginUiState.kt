/*
 * Immutable login screen snapshot: entered token, save permission, selected instance and dialog
 * state.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

data class LoginUiState(
    val canSave: Boolean = false,
    val token: String = "",
    val instanceUiModel: InstanceUiModel? = null,
    val dialogState: LoginDialogState = LoginDialogState.Closed
)
