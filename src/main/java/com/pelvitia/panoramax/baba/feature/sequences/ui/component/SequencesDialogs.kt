/*
 * Maps the current SequencesDialogState to at most one dialog: nothing for Closed, the no-sequence
 * notice, or the send confirmation. Every dismissal path goes to onDismissDialog, and only the
 * confirmation also forwards onConfirmSendSequencesClick.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDialogState

@Composable
fun SequencesDialogs(
    dialogState: SequencesDialogState,
    onConfirmSendSequencesClick: () -> Unit,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (dialogState) {
        // Closed composes nothing, so a dialog goes away once the caller sets the state back to
        // Closed.
        SequencesDialogState.Closed -> {
        }

        SequencesDialogState.CanNotSendSequencesEmpty -> {
            CanNotSendSequencesEmptyAlertDialog(
                onClose = onDismissDialog,
                modifier = modifier
            )
        }

        SequencesDialogState.ConfirmSendSequences -> {
            SendSequencesAlertDialog(
                onConfirm = onConfirmSendSequencesClick,
                onClose = onDismissDialog,
                modifier = modifier
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun SequencesDialogsPreview() {
    AppTheme {
        // The preview fixes the state to ConfirmSendSequences, the branch that takes both
        // callbacks.
        SequencesDialogs(
            dialogState = SequencesDialogState.ConfirmSendSequences,
            onConfirmSendSequencesClick = {},
            onDismissDialog = {},
        )
    }
}
