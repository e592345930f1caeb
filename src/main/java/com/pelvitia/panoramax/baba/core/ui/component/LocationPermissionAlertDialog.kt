/*
 * Shows a dialog telling the user that location permission is denied and offering to open this
 * app's system settings page. Edit launches that settings screen and then calls onClose. Cancel or
 * an outside dismissal only calls onClose, so the caller decides when to hide the dialog.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun LocationPermissionAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Every exit path ends in onClose, so the dialog stays on screen until the caller stops
    // composing it.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = {
                    context.openApplicationSettings()
                    onClose()
                },
            ) { Text("Edit") }
        },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
        icon = { Icon(imageVector = Icons.Default.LocationOn, contentDescription = null) },
        title = { Text("Missing Location Permission") },
        text = { Text("Location permission is denied, do you want to open settings ?") },
    )
}

/**
 * Builds an application-details settings intent whose Uri has the "package" scheme and this
 * Context's own package name.
 */
private fun Context.openApplicationSettings() {
    // Uri.fromParts allows you to select your application preference directly.
    val appSettings =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        )

    // Starts the activity from the Context the dialog passes in, which is LocalContext at the call
    // site.
    startActivity(appSettings)
}

@PreviewLightDark
@Composable
private fun LocationPermissionAlertDialogPreview() {
    AppTheme {
        LocationPermissionAlertDialog(
            onClose = {},
        )
    }
}
