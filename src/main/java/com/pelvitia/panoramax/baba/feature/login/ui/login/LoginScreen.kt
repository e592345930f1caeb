/*
 * Connects LoginViewModel to the stateless login content and dialogs. State is collected in a
 * lifecycle-aware way. One-off events are collected in a LaunchedEffect and turned into the
 * navigation callbacks, and every user action is forwarded to the view model by method reference.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.feature.login.ui.component.LoginDialogs
import com.pelvitia.panoramax.baba.feature.login.ui.component.LoginScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

/**
 * Login with a token: the account page opens in the browser, the token pasted here is saved,
 * and a successful save leaves the screen through onLoginSuccess.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    onBack: () -> Unit,
    onOpenUrl: (url: String) -> Unit,
    onNavigateToInstance: () -> Unit,
    modifier: Modifier = Modifier,
    loginViewModel: LoginViewModel = koinViewModel(),
) {
    val uiState by loginViewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model is passed in. collectLatest cancels a handler that is still running when a new event
    // arrives.
    LaunchedEffect(loginViewModel) {
        loginViewModel.event.collectLatest { event ->
            when (event) {
                LoginEvent.GoBack -> onBack()
                LoginEvent.GoNext -> onLoginSuccess()
                LoginEvent.GoInstanceSelection -> onNavigateToInstance()
                is LoginEvent.OpenBrowser -> onOpenUrl(event.url)
            }
        }
    }

    // The token is read from the view model's own field, not from uiState.
    LoginScreenContent(
        token = loginViewModel.tokenField,
        uiState = uiState,
        onTokenChange = loginViewModel::onTokenChange,
        onBackClick = loginViewModel::onBackClick,
        onSaveClick = loginViewModel::onSaveToken,
        onOpenPanoramaxAccountClick = loginViewModel::onAccountWebSiteClick,
        onInstanceTeaserClick = loginViewModel::onInstanceDetailsClick,
        modifier = modifier,
    )

    // The dialogs are composed after the content, so an open dialog is drawn above it.
    LoginDialogs(
        dialogState = uiState.dialogState,
        onDismissDialog = loginViewModel::onDismissDialog,
    )
}
