/*
 * Shows a stateless confirmation dialog before photos are deleted, with a title, a description and
 * two buttons. The confirm button calls onConfirm, and both the cancel button and any dismissal
 * call onClose. The caller decides when the dialog appears and must hide it in those callbacks,
 * since nothing here closes it. A preview shows it in the app theme.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.R

@Composable
fun DeletePhotosAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onClose is used both for dismissal and for the cancel button, so tapping outside or pressing
    // back acts exactly like Cancel.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The label reads delete_and_upload, so the confirm action covers both steps, and
                // only this button calls onConfirm.
                Text(text = stringResource(R.string.delete_and_upload))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(R.string.delete_photos_title))
        },
        text = {
            Text(
                text = stringResource(R.string.delete_photos_description),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@Preview
@Composable
private fun DeletePhotosAlertDialogPreview() {
    AppTheme {
        // The preview uses empty callbacks, so clicking its buttons in the preview does nothing.
        DeletePhotosAlertDialog(
            onConfirm = {},
            onClose = {}
        )
    }
}
