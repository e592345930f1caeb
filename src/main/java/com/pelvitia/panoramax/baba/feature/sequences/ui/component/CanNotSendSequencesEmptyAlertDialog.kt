/*
 * Shows a one-button notice that there is no sequence to send. Tapping Ok and any outside
 * dismissal both call the same onClose, so the caller clears its dialog state in one place.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun CanNotSendSequencesEmptyAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text("Ok")
            }
        },
        title = {
            Text("Send sequences")
        },
        text = {
            Text("There's no sequence to send")
        }
    )
}

@PreviewLightDark
@Composable
private fun CanNotSendSequencesEmptyAlertDialogPreview() {
    // AppTheme makes the preview render with the app's colours in both the light and dark
    // variants.
    AppTheme {
        CanNotSendSequencesEmptyAlertDialog(
            onClose = {}
        )
    }
}
