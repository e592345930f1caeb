/*
 * With only two states, a `when` over the dialog state needs no else branch.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

/**
 * The dialog shown over the login screen: none, or the bad-token error.
 */
sealed interface LoginDialogState {
    data object Closed : LoginDialogState
    data object TokenError : LoginDialogState
}
