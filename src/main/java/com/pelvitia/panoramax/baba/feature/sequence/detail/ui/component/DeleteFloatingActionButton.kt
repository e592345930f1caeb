/*
 * Draws a floating action button showing a delete icon and hands every tap straight to the
 * caller's onClick. It keeps no state of its own, so whatever the delete does is decided by the
 * screen that places it. A preview shows it inside the app theme.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.R

@Composable
fun DeleteFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The description comes from the delete_sequence string, so screen readers can name the
        // button even though it shows no text.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.delete_sequence)
        )
    }
}

@Preview
@Composable
private fun DeleteFloatingActionButtonPreview() {
    AppTheme {
        // The preview passes an empty click handler because it only needs to draw the button.
        DeleteFloatingActionButton(onClick = {})
    }
}
