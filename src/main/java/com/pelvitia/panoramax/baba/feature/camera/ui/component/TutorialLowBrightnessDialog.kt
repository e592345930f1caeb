/*
 * Shows an information dialog about low brightness with a single confirm button. Dismissing it by
 * any means runs the same callback as confirming.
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
fun TutorialLowBrightnessDialog(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because onDismissRequest is onConfirm, a back press or a tap outside behaves exactly like
    // the confirm button. The caller therefore only has one path to handle.
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.tutorial_low_brightness_confirm))
            }
        },
        modifier = modifier,
        icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
        title = { Text(text = stringResource(R.string.tutorial_low_brightness_title)) },
        text = { Text(text = stringResource(R.string.tutorial_low_brightness_text)) },
    )
}
