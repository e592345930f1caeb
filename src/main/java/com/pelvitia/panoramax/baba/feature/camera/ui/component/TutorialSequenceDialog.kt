/*
 * Shows an information dialog about sequences with separate confirm and close buttons. Confirming
 * and closing report to different callbacks.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelvitia.panoramax.baba.R

@Composable
fun TutorialSequenceDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dismiss request goes to onClose, so a back press or an outside tap counts as closing,
    // not confirming. Only the confirm button triggers onConfirm. The icon has a null description
    // because the title carries the meaning.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.tutorial_sequence_confirm))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(R.string.tutorial_sequence_close))
            }
        },
        icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
        title = { Text(text = stringResource(R.string.tutorial_sequence_title)) },
        text = { Text(text = stringResource(R.string.tutorial_sequence_text)) },
    )
}
