/*
 * Shows a Material 3 alert dialog that tells the user GPS is off. It offers a confirm action that
 * opens the system location settings and a dismiss action. Every exit path ends by calling
 * onClose: confirm, the dismiss button, and a dismiss request such as back or an outside tap. The
 * dialog never hides itself, so the caller decides whether it stays shown. On confirm, the
 * settings screen is launched before onClose runs.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Dialog prompting the user that GPS is disabled.
 *
 * @param onClose Called when "Close" is tapped, when the dialog is dismissed, or after the
 *   system location settings have been opened.
 */
@Composable
fun GpsSettingsAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read here during composition because LocalContext cannot be read inside the
    // non-composable onClick lambda.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = {
                    context.openLocationSettings()
                    onClose()
                },
            ) { Text(stringResource(R.string.capture_gps_dialog_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text(stringResource(R.string.capture_gps_dialog_dismiss)) }
        },
        title = { Text(stringResource(R.string.capture_gps_dialog_title)) },
        text = { Text(stringResource(R.string.capture_gps_dialog_message)) },
        icon = { Icon(Icons.Outlined.LocationOff, contentDescription = null) },
        modifier = modifier,
    )
}

/**
 * Launches the platform's location-source settings screen as a new activity from the Context that
 * was current at composition.
 */
private fun Context.openLocationSettings() {
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

@Preview
@Composable
private fun GpsSettingsAlertDialogPreview() {
    AppTheme {
        GpsSettingsAlertDialog(onClose = {})
    }
}
