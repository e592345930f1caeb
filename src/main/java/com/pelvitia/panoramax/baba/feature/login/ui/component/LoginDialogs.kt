/*
 * Chooses which login dialog to display from the current dialog state: Closed shows nothing, and
 * TokenError shows the token error alert.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState

@Composable
fun LoginDialogs(
    dialogState: LoginDialogState,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (dialogState) {
        LoginDialogState.Closed -> {}
        // No state is held here, so the alert stays visible until the caller changes dialogState,
        // typically in response to onDismissDialog.
        LoginDialogState.TokenError -> {
            TokenErrorAlertDialog(onDismissDialog, modifier)
        }
    }
}

@Composable
private fun LoginDialogsPreview() {
    AppTheme {
    }
}
