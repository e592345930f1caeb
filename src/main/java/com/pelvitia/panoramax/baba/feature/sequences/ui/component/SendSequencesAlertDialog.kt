/*
 * Asks the user to confirm sending sequences, using texts from the feature's string resources. The
 * confirm button calls onConfirm, while the cancel button and any outside dismissal share onClose.
 * The dialog stays on screen while it is composed, so the caller must change its own state to
 * remove it.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequences.ui.R

@Composable
fun SendSequencesAlertDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm button reuses the title's string resource, so changing that string
                // changes both.
                Text(stringResource(R.string.send_sequences_screen_createSequence))
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.send_sequences_screen_cancelSequence))
            }
        },
        title = {
            Text(stringResource(R.string.send_sequences_screen_createSequence))
        },
        text = {
            Text(stringResource(R.string.send_sequences_screen_confirmMessage))
        }
    )
}

@PreviewLightDark
@Composable
private fun SendSequencesAlertDialogPreview() {
    AppTheme {
        // Empty lambdas are enough because the preview only renders the dialog.
        SendSequencesAlertDialog(
            onConfirm = {},
            onClose = {},
        )
    }
}
