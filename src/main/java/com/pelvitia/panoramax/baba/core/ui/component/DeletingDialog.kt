/*
 * A modal progress dialog for a delete that is running, titled with the shared delete string.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.pelvitia.panoramax.baba.core.ui.R

/**
 * Shown while a delete runs. It has no buttons and can't be dismissed: the caller stops composing
 * it when the delete ends.
 */
@Composable
fun DeletingDialog(modifier: Modifier = Modifier) {
    // Back and outside-tap dismissal are turned off below, so those gestures never reach the empty
    // onDismissRequest, and the empty confirmButton leaves the dialog with no button.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        modifier = modifier,
        title = { Text(stringResource(R.string.delete)) },
        text = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // No progress value is passed, so the spinner is indeterminate and keeps turning
                // until the dialog leaves composition.
                CircularProgressIndicator()
            }
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}
