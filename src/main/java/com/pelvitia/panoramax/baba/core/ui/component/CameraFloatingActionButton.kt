/*
 * Wraps a Material 3 FloatingActionButton that holds a capture drawable. It sets no colors or
 * shape, so these come from FloatingActionButton's defaults under the current theme.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Floating action button with a camera icon.
 */
@Composable
fun CameraFloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // A null description marks the icon as decorative, so the drawable alone conveys the
        // button's purpose.
        Icon(painter = painterResource(R.drawable.ic_capture), contentDescription = null)
    }
}

@Preview
@Composable
private fun CameraFloatingActionButtonPreview() {
    AppTheme {
        CameraFloatingActionButton(onClick = {})
    }
}
