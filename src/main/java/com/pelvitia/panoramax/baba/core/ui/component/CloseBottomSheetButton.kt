/*
 * Renders an outlined close icon inside a Material 3 IconButton. Its container and content colors
 * come from the theme's surfaceContainer and onSurface roles, so the button blends with a sheet
 * surface. The click handler and modifier are forwarded unchanged, and a preview shows the button
 * under AppTheme.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * Close button for bottom sheet headers.
 */
@Composable
fun CloseBottomSheetButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors =
            IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
    ) {
        // The icon takes the button's contentColor, so it is tinted onSurface, and its null
        // description leaves it unlabeled.
        Icon(Icons.Outlined.Close, contentDescription = null)
    }
}

@Preview
@Composable
private fun CloseBottomSheetButtonPreview() {
    AppTheme {
        CloseBottomSheetButton(onClick = {})
    }
}
