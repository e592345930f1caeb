package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.runtime.Composable
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState

@Composable
internal fun SettingsDialogs(
    settingsDialogState: SettingsDialogState,
    onDismiss: () -> Unit,
    onLogoutConfirm: () -> Unit,
) {
    // Only Logout shows a dialog, and Closed draws nothing. The dialog stays on screen while the
    // state is Logout, so onDismiss and onLogoutConfirm must change the state to close it.
    when (settingsDialogState) {
        SettingsDialogState.Closed -> Unit
        SettingsDialogState.Logout ->
            LogoutDialog(
                onDismiss = onDismiss,
                onConfirmClick = onLogoutConfirm,
            )
    }
}

@PreviewOsmTheme
@Composable
private fun SettingsDialogsLogoutPreview() {
    AppTheme {
        SettingsDialogs(
            settingsDialogState = SettingsDialogState.Logout,
            onDismiss = {},
            onLogoutConfirm = {},
        )
    }
}

@PreviewOsmTheme
@Composable
private fun SettingsDialogsClosedPreview() {
    AppTheme {
        SettingsDialogs(
            settingsDialogState = SettingsDialogState.Closed,
            onDismiss = {},
            onLogoutConfirm = {},
        )
    }
}
