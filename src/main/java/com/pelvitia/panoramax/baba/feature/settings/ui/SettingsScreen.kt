/*
 * Shows the settings screen by linking a view model's state and one-shot events to stateless
 * content. The state is collected in a lifecycle-aware way. Each user action goes to
 * SettingsScreenContent as a view model method reference. A LaunchedEffect listens to the event
 * flow and turns each event into a snackbar or a call to one of the navigation lambdas. Dialogs
 * are drawn only while the state is Loaded.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelvitia.panoramax.baba.core.ui.R as coreUiR
import com.pelvitia.panoramax.baba.feature.settings.ui.component.SettingsDialogs
import com.pelvitia.panoramax.baba.feature.settings.ui.component.SettingsScreenContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun SettingsScreen(
    goLogin: () -> Unit,
    openBrowser: (String) -> Unit,
    onNavigateContactHelp: () -> Unit,
    modifier: Modifier = Modifier,
    settingsViewModel: SettingsViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, so
    // state updates reach the screen only while it is visible.
    val uiState by settingsViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, and the same instance goes to
    // the content, so snackbars shown by the event loop appear in its host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, the collector starts once and restarts only if a different view
    // model instance is passed in.
    LaunchedEffect(settingsViewModel) {
        // collectLatest cancels the handler of an earlier event when a new one arrives, so a
        // snackbar still waiting to finish is dropped for the newer event.
        settingsViewModel.event.collectLatest {
            when (it) {
                SettingsEvent.Error -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, which
                    // keeps this handler open until then.
                    snackbarHostState.showSnackbar(
                        message = context.getString(coreUiR.string.default_error),
                        duration = SnackbarDuration.Short
                    )
                }
                SettingsEvent.TermsOfServiceAccepted -> {
                    snackbarHostState.showSnackbar(
                        message = context.getString(coreUiR.string.terms_of_service_accepted_label),
                        duration = SnackbarDuration.Short
                    )
                }
                is SettingsEvent.OpenBrowser -> openBrowser(it.url)
                SettingsEvent.GoLogin -> goLogin.invoke()
                SettingsEvent.GoContactHelp -> onNavigateContactHelp.invoke()
                is SettingsEvent.GoTermsOfService -> openBrowser(it.url)
            }
        }
    }

    SettingsScreenContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onLoginClick = settingsViewModel::onLoginClick,
        onLogoutClick = settingsViewModel::onLogoutClick,
        onMissingLocationChange = settingsViewModel::onMissingLocationChange,
        onLowBrightnessChange = settingsViewModel::onLowBrightnessChange,
        onSendOnlyWifiChange = settingsViewModel::onSendOnlyWifiChange,
        onRemovePhotosAfterPublishedChange = settingsViewModel::onRemovePhotosAfterPublishedChange,
        onKeepCameraZoomChange = settingsViewModel::onKeepCameraZoomChange,
        onShowAccuracyChange = settingsViewModel::onShowAccuracyChange,
        onPreferSdCardStorageChange = settingsViewModel::onPreferSdCardStorageChange,
        onLayoutDirectionChanged = settingsViewModel::onLayoutDirectionChanged,
        onSeeTermsOfServiceClick = settingsViewModel::onSeeTermsOfServiceClick,
        onAcceptTermsOfServiceClick = settingsViewModel::onAcceptTermsOfServiceClick,
        onContactHelpClick = settingsViewModel::onContactHelpClick,
        modifier = modifier
    )

    // Binding uiState to a local val lets the smart cast reach settingsDialogState; Loading draws
    // no dialogs.
    when (val state = uiState) {
        is SettingsUiState.Loading -> Unit
        is SettingsUiState.Loaded -> {
            // Dismissing a dialog and confirming logout both go back to the view model.
            SettingsDialogs(
                state = state.settingsDialogState,
                onDismiss = settingsViewModel::onDismissDialog,
                onLogoutConfirm = settingsViewModel::onLogoutConfirm
            )
        }
    }
}
