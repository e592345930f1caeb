/*
 * Renders the settings screen as a Material 3 scaffold whose top bar, floating buttons and body
 * all branch on the same SettingsUiState. While the state is Loading, the top bar and floating
 * buttons draw nothing and the body shows a full-size loading indicator. Once it is Loaded, the
 * user field supplies the name given to the top bar and decides whether the buttons show as logged
 * in. Every user action is passed up through a callback. Two previews render the loaded screen
 * across screen sizes, one with a user and one without.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.pelvitia.panoramax.baba.core.ui.component.loading.BoxLoading
import com.pelvitia.panoramax.baba.core.ui.extension.navigationBarsPaddingEnd
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.UserUiModel

/**
 * The caller owns uiState and the snackbar host state. Login and logout go to the floating
 * buttons, help goes to the top bar, and the toggles and terms-of-service actions go to the loaded
 * body.
 */
@Composable
internal fun SettingsScreenContent(
    uiState: SettingsUiState,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onLowBrightnessChange: (Boolean) -> Unit,
    onSendOnlyWifiChange: (Boolean) -> Unit,
    onRemovePhotosAfterPublishedChange: (Boolean) -> Unit,
    onSeeTermsOfServiceClick: () -> Unit,
    onAcceptTermsOfServiceClick: () -> Unit,
    onContactHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Navigation-bar padding on the end side applies to the whole scaffold, but
    // contentWindowInsets is limited to the status bars. The padding handed to content therefore
    // covers the status bars and top bar. Only the Loaded body applies that padding; the loading
    // indicator ignores it and fills the whole area.
    Scaffold(
        modifier = modifier.navigationBarsPaddingEnd(),
        topBar = {
            when (uiState) {
                is SettingsUiState.Loading -> Unit
                is SettingsUiState.Loaded -> SettingsTopAppBar(
                    userName = uiState.user?.name,
                    onContactHelpClick = onContactHelpClick,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            when (uiState) {
                is SettingsUiState.Loading -> Unit
                is SettingsUiState.Loaded -> SettingsFabs(
                    isLoggedIn = uiState.user != null,
                    onLogoutClick = onLogoutClick,
                    onLoginClick = onLoginClick,
                    modifier = Modifier,
                )
            }
        },
        contentWindowInsets = WindowInsets.statusBars,
        content = { padding ->
            when (uiState) {
                is SettingsUiState.Loaded -> Loaded(
                    uiState = uiState,
                    onLowBrightnessChange = onLowBrightnessChange,
                    onSendOnlyWifiChange = onSendOnlyWifiChange,
                    onRemovePhotosAfterPublishedChange = onRemovePhotosAfterPublishedChange,
                    onSeeTermsOfServiceClick = onSeeTermsOfServiceClick,
                    onAcceptTermsOfServiceClick = onAcceptTermsOfServiceClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                )

                is SettingsUiState.Loading -> BoxLoading(
                    modifier = Modifier.fillMaxSize(),
                )
            }
        },
    )
}

/**
 * With a user named "Baba", the top bar receives that name and the floating buttons get isLoggedIn
 * true.
 */
@PreviewScreenSizes
@Composable
private fun SettingsScreenContentPreview() {
    AppTheme {
        SettingsScreenContent(
            uiState = SettingsUiState.Loaded(
                sendOnlyWifi = false,
                lowBrightness = false,
                showTermsOfService = false,
                user = UserUiModel(name = "Baba"),
            ),
            snackbarHostState = SnackbarHostState(),
            onLoginClick = {},
            onLogoutClick = {},
            onLowBrightnessChange = {},
            onSendOnlyWifiChange = {},
            onRemovePhotosAfterPublishedChange = {},
            onSeeTermsOfServiceClick = {},
            onAcceptTermsOfServiceClick = {},
            onContactHelpClick = {},
        )
    }
}

/**
 * With user null, userName is null and isLoggedIn is false, which shows the logged-out variants.
 */
@PreviewScreenSizes
@Composable
private fun SettingsScreenContentNoUsernamePreview() {
    AppTheme {
        SettingsScreenContent(
            uiState = SettingsUiState.Loaded(
                sendOnlyWifi = false,
                lowBrightness = false,
                showTermsOfService = false,
                user = null,
            ),
            snackbarHostState = SnackbarHostState(),
            onLoginClick = {},
            onLogoutClick = {},
            onLowBrightnessChange = {},
            onSendOnlyWifiChange = {},
            onRemovePhotosAfterPublishedChange = {},
            onSeeTermsOfServiceClick = {},
            onAcceptTermsOfServiceClick = {},
            onContactHelpClick = {},
        )
    }
}
