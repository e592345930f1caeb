/*
 * Shows a two-button Material 3 dialog that asks the user to confirm before a photo location is
 * changed, and leaves the outcome to its caller. Continue calls onConfirm. Cancel and any dismiss
 * request, such as a back press or a tap outside, both call onClose. The dialog stays on screen
 * while it is composed, so the caller must remove it in both callbacks.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.R

/**
 * Confirmation dialog shown before updating a photo location.
 */
@Composable
fun UpdatePhotoLocationAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.common_action_continue))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.common_action_cancel))
            }
        },
        title = { Text(stringResource(R.string.location_alert_title)) },
        text = { Text(stringResource(R.string.location_alert_message)) }
    )
}

/**
 * The preview wraps the dialog in AppTheme and passes empty callbacks, so its buttons do nothing
 * there.
 */
@Preview
@Composable
private fun UpdatePhotoLocationAlertDialogPreview() {
    AppTheme {
        UpdatePhotoLocationAlertDialog(
            onConfirm = {
                /* no-op */
            },
            onClose = {
                /* no-op */
            }
        )
    }
}
