/*
 * A one-button alert dialog with a location icon and the GPS settings title and explanation
 * strings.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvitia.panoramax.baba.R

/**
 * Holds no state: whether it shows is the caller's choice, and both OK and dismissal call onClose,
 * so closing always takes one path.
 */
@Composable
fun MissingLocationDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                // The OK label comes from the platform's android.R.string.ok, so it is localized
                // without an app string.
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = modifier,
        icon = { Icon(Icons.Default.LocationOn, null) },
        title = { Text(stringResource(R.string.gps_settings_alert_dialog_title)) },
        text = { Text(stringResource(R.string.gps_settings_explain)) },
    )
}
