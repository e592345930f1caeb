/*
 * Shows a modal alert saying that logging in with a token failed. The Okay button and any dismiss
 * request both call onClose, so the caller decides when the dialog goes away; the dialog keeps no
 * visibility state of its own.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun TokenErrorAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text(text = "Okay")
            }
        },
        modifier = modifier,
        title = {
            Text(text = "Token error")
        },
        text = {
            Text(
                text =
                    "Cannot log in. The entered token might be invalid or this Panoramax instance does not support authentication via token.",
            )
        },
    )
}

/**
 * Renders the dialog inside AppTheme in light and dark previews, with a close action that does
 * nothing.
 */
@Composable
@PreviewLightDark
private fun TokenErrorAlertDialogPreview() {
    AppTheme {
        TokenErrorAlertDialog(onClose = { })
    }
}
