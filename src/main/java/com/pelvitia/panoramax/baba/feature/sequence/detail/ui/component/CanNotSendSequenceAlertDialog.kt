/*
 * Shows a modal warning that every photo must have precise GPS coordinates before the sequence can
 * be sent. Dismissing the dialog and pressing the button both call the same onClose, so the caller
 * decides when the dialog is hidden.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun CanNotSendSequenceAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text("OK")
            }
        },
        modifier = modifier,
        title = {
            Text("Attention")
        },
        text = {
            Text("Toutes les photos doivent avoir les des coordonnées GPS précises (pas d'approximatif)")
        },
    )
}

/**
 * Preview with an empty onClose, so the dialog cannot be closed in the preview.
 */
@Preview
@Composable
private fun CanNotSendSequenceAlertDialogPreview() {
    AppTheme {
        CanNotSendSequenceAlertDialog(
            onClose = {},
        )
    }
}
