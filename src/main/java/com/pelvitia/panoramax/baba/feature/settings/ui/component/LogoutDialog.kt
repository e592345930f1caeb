package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * onDismiss handles both the No button and back or outside taps. onLogoutConfirm does not close the
 * dialog, so the caller must stop showing it.
 */
@Composable
internal fun LogoutDialog(
    onDismiss: () -> Unit,
    onLogoutConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onLogoutConfirm,
                content = { Text(text = "Yes") },
            )
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                content = { Text(text = "No") },
            )
        },
        title = { Text("Logout") },
        text = { Text(text = "Are you sure you want to logout?") },
    )
}

@Preview
@Composable
private fun LogoutDialogPreview() {
    AppTheme {
        LogoutDialog(
            onDismiss = {},
            onLogoutConfirm = {},
        )
    }
}
